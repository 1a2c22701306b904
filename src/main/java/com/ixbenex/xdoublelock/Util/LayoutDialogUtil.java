/*
 * Builds confirmation dialogs and hands grid menus on to EditDialogUtil. showSureDialog is static,
 * so callers need no instance; the singleton is used only for the menu call. Button taps report
 * back through OnResultClickListener: true for the positive button and false for the negative one.
 */
package com.ixbenex.xdoublelock.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Confirm dialogs, and the menus of the grid (shown by EditDialogUtil).
 */
public class LayoutDialogUtil {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * Sure calls back result(true), cancel result(false); each button shows only when its flag is
     * set.
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel, boolean showSure, String cancelText, String sureText, final OnResultClickListener onResultClickListener) {
        // cancelable decides whether back or a tap outside can close the dialog. Such a close
        // calls no listener, so the caller then gets neither true nor false.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable);
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onResultClickListener.result(false);
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onResultClickListener.result(true);
                }
            });
        }
        // If both flags are false, the dialog has no buttons and the listener is never called.
        builder.show();
    }

    /**
     * The grid's menu; its flag changes nothing, every menu looks the same.
     */
    public void buttomMenuDialog(Context context, List<MenuBean> list, EditDialogUtil.OnMenuClickListener onMenuClickListener, boolean flag) {
        EditDialogUtil.getInstance().buttomMenuDialog(context, list, onMenuClickListener);
    }

    public static class MenuBean extends EditDialogUtil.MenuBean {
        public MenuBean(int img, String name) {
            super(img, name, null);
        }
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }
}
