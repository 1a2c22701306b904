/*
 * Reads app version data from the package manager through the application context, and device
 * fields from Build and the secure settings. getVersion returns the version name that
 * AboutUsActivity displays.
 */
package com.ixbenex.xdoublelock.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.ixbenex.xdoublelock.AD.MyApp;

/**
 * The app's version and the device's brand, model, Android version and id.
 */
public class PhoneUtil {

    private static PackageInfo getPackageInfo() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getAPPVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getAPPVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getVersion() {
        return getAPPVersionName();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The device id that Android gives this app (ANDROID_ID).
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
