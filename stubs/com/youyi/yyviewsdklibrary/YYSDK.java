// Stand-in for the maker's view library (not served by any registry):
// signature check, toasts, information dialogs and an app chooser.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** The application context, for code called without a Context. */
    public static Context app() {
        return ActivityThread.currentApplication();
    }

    // The maker's signature check needs the maker's key, which is not available here.
    public boolean isRightSign(SignEnum sign) {
        return false;
    }

    public enum YToastEnum { warn }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.warning(msg);
    }

    public void jumpShareList(Activity activity) {
        info(activity, "个人信息共享清单", "设备品牌、型号：用于意见反馈邮件，仅发送给开发者\n"
                + "系统版本：用于意见反馈邮件，仅发送给开发者\n"
                + "不向任何第三方共享个人信息");
    }

    public void jumpShareSDK(Activity activity) {
        info(activity, "第三方SDK列表", "Glide：图片加载\nGson：数据解析\nAndroid Support Library：界面组件");
    }

    private static void info(Activity activity, String title, String msg) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", null).show();
    }

    public interface OnAppChoseListener {
        void result(boolean isSucess, AppBean appBean);
    }

    public void choseAPP(Context context, String title, final OnAppChoseListener listener) {
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        final String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).loadLabel(pm).toString();
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResolveInfo info = apps.get(which);
                        listener.result(true, new AppBean(names[which],
                                info.activityInfo.packageName, info.loadIcon(pm)));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, null);
                    }
                })
                .show();
    }
}
