/*
 * Callback for the background-add request that PicSelectListener starts, keeping that listener as
 * its link back along the chain.
 */
package com.ixbenex.xdoublelock.Activity;

import com.youyi.yyaddbglibrary.YYAddBgSDK;

class AddBgResultListener implements YYAddBgSDK.OnImgResultListener{

    final PicSelectListener selectListener;

    AddBgResultListener(PicSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void result(boolean isOk, String msg) {

    }
}
