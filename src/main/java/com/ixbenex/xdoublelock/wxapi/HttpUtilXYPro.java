package com.ixbenex.xdoublelock.wxapi;

import android.content.Context;

import com.ixbenex.xdoublelock.AD.MyApp;
import com.ixbenex.xdoublelock.AD.OnBasicListener;

/**
 * Stand-in for the account server, which is not rebuilt: it answers from the session stored on the
 * device. A session signed in more than 30 days ago has expired.
 */
public class HttpUtilXYPro {

    private static final long SESSION_TIME = 30L * 24 * 60 * 60 * 1000;
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(OnBasicListener onBasicListener, OnOffLine onOffLine) {
        Context context = MyApp.getContext();
        if (System.currentTimeMillis() - YYPaySDK.getLoginTime(context) > SESSION_TIME) {
            YYPaySDK.getInstance().loginOut();
            onOffLine.result(true);
        } else {
            onBasicListener.result(true, YYPaySDK.getSessionID(context));
        }
    }

    public interface OnOffLine {
        void result(boolean isOff);
    }
}
