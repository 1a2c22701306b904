/*
 * Result callback for YYPeopleMattingSDK, which receives a success flag, resTime, the cut bitmap
 * and a message; it keeps a LeftLongClickListener reference.
 */
package com.ixbenex.xdoublelock.Activity;

import android.graphics.Bitmap;

import com.youyi.peoplemattinglibrary.YYPeopleMattingSDK;

class PeopleMattingListener implements YYPeopleMattingSDK.OnMattingResult{

    final LeftLongClickListener longClickListener;

    PeopleMattingListener(LeftLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void result(boolean isOk, float resTime, Bitmap cutBitmap, String msg) {

    }
}
