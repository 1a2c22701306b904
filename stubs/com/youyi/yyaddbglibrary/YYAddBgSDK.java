// Stand-in for the maker's online background service (not served by any registry; the service is not rebuilt).
package com.youyi.yyaddbglibrary;

import android.app.Activity;

public class YYAddBgSDK {
    private static final YYAddBgSDK INSTANCE = new YYAddBgSDK();

    public static YYAddBgSDK getInstance() {
        return INSTANCE;
    }

    public interface OnImgResultListener {
        void result(boolean isOk, String msg);
    }

    public void addBg(Activity activity, String path, OnImgResultListener listener) {
        listener.result(false, "暂不支持");
    }
}
