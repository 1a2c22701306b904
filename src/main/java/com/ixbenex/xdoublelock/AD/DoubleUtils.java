/*
 * Holds the double-tap lock's settings and turns the lock on and off. open copies the current
 * system wallpaper into the "SaveBitmap" preference, which DoubleWallpaperService reads on every
 * redraw, then hands the user to the system preview. isRunning compares the active live
 * wallpaper's package, and stop falls back to the default wallpaper. Both flags live in the
 * private "DoubleUtils" preferences file and are written with apply, so a read right after a write
 * in the same process already sees the new value.
 */
package com.ixbenex.xdoublelock.AD;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.ixbenex.xdoublelock.Util.ImgUtil;
import com.ixbenex.xdoublelock.Util.LayoutDialogUtil;

/**
 * The double-tap lock: this app's live wallpaper (DoubleWallpaperService) shows the user's
 * wallpaper picture and locks the screen on a double tap.
 */
public class DoubleUtils {

    private static final DoubleUtils ourInstance = new DoubleUtils();

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    private DoubleUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // Every getter and setter here goes through this one file name, so they all share one
        // store.
        return context.getSharedPreferences("DoubleUtils", Context.MODE_PRIVATE);
    }

    public static boolean getShowTip(Context context) {
        // Reads false until setShowTip stores true.
        return sp(context).getBoolean("ShowTip", false);
    }

    public static void setShowTip(Context context, boolean value) {
        sp(context).edit().putBoolean("ShowTip", value).apply();
    }

    public static String getSaveBitmap(Context context) {
        // Defaults to "", which ImgUtil.stringToBitMap turns into null, so the wallpaper paints
        // plain black until a picture is saved.
        return sp(context).getString("SaveBitmap", "");
    }

    /**
     * The wallpaper picture as an ImgUtil string; "" clears it.
     */
    public static void setSaveBitmap(Context context, String value) {
        sp(context).edit().putString("SaveBitmap", value).apply();
    }

    public static void shwoTip(Activity activity, OnResultClickListener onResultClickListener) {
        // Explains that the current wallpaper becomes a live wallpaper and that locking goes
        // through the accessibility service without reading the screen; the buttons' outcome goes
        // straight to the listener.
        LayoutDialogUtil.showSureDialog(activity, false, "双击锁屏", "开启后，本应用会把您当前的壁纸设为动态壁纸，双击桌面空白处即可锁屏。锁屏通过本应用的无障碍服务完成，不读取任何屏幕内容。", true, true, "取消", "同意", onResultClickListener);
    }

    /**
     * Saves the current wallpaper picture and opens the system preview of this app's live
     * wallpaper, where the user sets it.
     */
    public void open(Activity activity) {
        try {
            // getWallpaperFile can return null; the next line then throws, the catch only logs it,
            // and the picture saved earlier stays in place.
            ParcelFileDescriptor file = WallpaperManager.getInstance(activity).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
            // If decoding gives null, bitmapToString stores "", which clears the saved picture.
            setSaveBitmap(activity, ImgUtil.bitmapToString(BitmapFactory.decodeFileDescriptor(file.getFileDescriptor())));
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when the capture failed, so the preview always opens.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, DoubleWallpaperService.class));
        activity.startActivity(intent);
    }

    public void stop() {
        try {
            // Resets the system wallpaper to the built-in default, which also replaces this app's
            // live wallpaper; any failure is only logged.
            WallpaperManager.getInstance(MyApp.getContext()).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the current live wallpaper belongs to the package.
     */
    public boolean isRunning(Context context, String packageName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo is null while a static wallpaper is set, so that case counts as not
        // running.
        return info != null && info.getPackageName().equals(packageName);
    }

    /**
     * Lets callers pass shwoTip a listener without naming LayoutDialogUtil.
     */
    public interface OnResultClickListener extends LayoutDialogUtil.OnResultClickListener {
    }
}
