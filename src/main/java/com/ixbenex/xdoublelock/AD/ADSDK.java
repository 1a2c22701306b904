package com.ixbenex.xdoublelock.AD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and ads. The ad service is not rebuilt here: showAD is a plain stand-in that shows
 * no ad and reports at once that none was shown.
 */
public class ADSDK {

    public static boolean mIsGDT = false;
    // The agreement pages ship with the app as assets.
    public static final String HOST = "file:///android_asset";

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public void showAD(Context context, boolean isFull, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean isSucess);
    }
}
