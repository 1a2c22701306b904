/*
 * Permission callback that, once the permission is granted, opens YYChoseSDK's picker on the
 * MainActivity reached through its LeftLongClickListener. It passes the selection on to a new
 * PicSelectListener.
 */
package com.ixbenex.xdoublelock.Activity;

import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;

class PicPermissionListener implements OnPerListener {

    final LeftLongClickListener longClickListener;

    PicPermissionListener(LeftLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void result(boolean isOk, String code) {
        if (isOk){
            YYChoseSDK.getInstance(longClickListener.activity).chosePic(false, 1, new PicSelectListener(this));

        }
    }
}
