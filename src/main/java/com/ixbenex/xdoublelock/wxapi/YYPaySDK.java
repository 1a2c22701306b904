package com.ixbenex.xdoublelock.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixbenex.xdoublelock.AD.MyApp;
import com.ixbenex.xdoublelock.Util.ActivityUtil;
import com.ixbenex.xdoublelock.Util.LayoutDialogUtil;
import com.ixbenex.xdoublelock.Util.TimeUtils;

/**
 * Account and VIP state, kept on the device. The sign-in and billing services behind them are not
 * rebuilt: LoginActivity signs this device in, PayVIPActivity always ends unpaid.
 */
public class YYPaySDK {

    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return sp(context).getString("SessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return sp(context).getBoolean("LoginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return sp(context).getString("WxNickName", "");
    }

    public static String getWxImg(Context context) {
        return sp(context).getString("WxImg", "");
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("Vip", false);
    }

    public static String getOffTime(Context context) {
        return sp(context).getString("OffTime", "");
    }

    static long getLoginTime(Context context) {
        return sp(context).getLong("LoginTime", 0);
    }

    /**
     * Signs this device in with a new session (not by WeChat).
     */
    static void login(Context context) {
        sp(context).edit().putString("SessionID", TimeUtils.createActionID()).putBoolean("LoginByWx", false).putLong("LoginTime", System.currentTimeMillis()).apply();
    }

    /**
     * Opens LoginActivity and returns true when nobody is signed in.
     */
    public boolean checkLogin(Activity activity) {
        if (TextUtils.isEmpty(getSessionID(activity))) {
            ActivityUtil.skipActivity(activity, LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * Ends the session, and with it the VIP state.
     */
    public void loginOut() {
        sp(MyApp.getContext()).edit().clear().apply();
    }

    public void showSureDialog(Activity activity, boolean cancelable, String title, String msg, boolean showCancel, boolean showSure, String cancelText, String sureText, OnResultClickListener onResultClickListener) {
        LayoutDialogUtil.showSureDialog(activity, cancelable, title, msg, showCancel, showSure, cancelText, sureText, onResultClickListener);
    }

    /**
     * Shows msg and offers the VIP screen.
     */
    public static void checkVIP(final Context context, String msg) {
        LayoutDialogUtil.showSureDialog(context, true, "温馨提示", msg, true, true, "取消", "开通会员", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure) {
                    ActivityUtil.skipActivity(context, PayVIPActivity.class);
                }
            }
        });
    }

    public interface OnResultClickListener extends LayoutDialogUtil.OnResultClickListener {
    }
}
