/*
 * Takes the picked photo's path and passes it, with MainActivity from the listener chain, to
 * YYAddBgSDK.addBg. The outcome goes to an AddBgResultListener.
 */
package com.ixbenex.xdoublelock.Activity;

import com.youyi.yyaddbglibrary.YYAddBgSDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

class PicSelectListener implements YYChoseSDK.OnSelectListener{

    final PicPermissionListener permissionListener;

    PicSelectListener(PicPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onResult(ArrayList<Photo> list, boolean original) {
        // Only the first photo is used; the list must hold at least one entry or get(0) throws.
        String path = list.get(0).path;
        YYAddBgSDK.getInstance().addBg(permissionListener.longClickListener.activity,path, new AddBgResultListener(this));

    }

    @Override
    public void onCancel() {

    }
}
