/*
 * Result callback for a YYMagicCashSDK file request, which receives either a bitmap or an error
 * message; it holds a LeftLongClickListener, and through it MainActivity.
 */
package com.ixbenex.xdoublelock.Activity;

import android.graphics.Bitmap;

import com.youyi.yymagiccutibrary.YYMagicCashSDK;

class MagicCashFileListener implements YYMagicCashSDK.OnFileResult{

    final LeftLongClickListener longClickListener;

    MagicCashFileListener(LeftLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void result(Bitmap cashBitmap) {

    }

    @Override
    public void error(String msg) {

    }
}
