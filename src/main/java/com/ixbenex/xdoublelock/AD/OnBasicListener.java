/*
 * A callback that carries whether an operation succeeded, plus a message.
 */
package com.ixbenex.xdoublelock.AD;

public interface OnBasicListener {
    void result(boolean isOk, String msg);
}
