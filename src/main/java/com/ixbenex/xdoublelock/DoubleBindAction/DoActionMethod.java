/*
 * Runs a tile's tool by the ToolEnum named in its action type: a lock through the accessibility
 * service, a scanner in another app, or the tool's saved picture in a dialog. A name that is not
 * in ToolEnum makes valueOf throw IllegalArgumentException.
 */
package com.ixbenex.xdoublelock.DoubleBindAction;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.ixbenex.xdoublelock.AD.LockAccessibilityService;
import com.ixbenex.xdoublelock.Bean.SQL.BindBean;
import com.ixbenex.xdoublelock.Bean.SQL.ValueBean;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Runs the tool of a tile.
 */
public class DoActionMethod {

    public static void doAction(Context context, BindBean bindBean) {
        switch (ToolEnum.valueOf(bindBean.getBindActionType())) {
            case TOOL_LOCK_REAL:
                // When locking fails, the warning asks the user to turn on the accessibility
                // service, and openOp runs after it.
                if (!LockAccessibilityService.lock()) {
                    ToastUtil.warning("请先开启无障碍服务");
                    YYPerUtils.openOp();
                }
                break;
            case WxZxing:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Targets the launcher activity by name; the extra is sent along to that app.
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                startApp(context, "com.tencent.mm", "微信", intent);
                break;
            case ZfbZxing:
                startApp(context, "com.eg.android.AlipayGphone", "支付宝", new Intent(Intent.ACTION_VIEW, Uri.parse("alipayqr://platformapi/startapp?saId=10000007")));
                break;
            case MtZxing:
                startApp(context, "com.sankuai.meituan", "美团", new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/scanQRCode")));
                break;
            case SYSTEM_IMG:
                ValueBean valueBean = bindBean.getMValueBean();
                // A SYSTEM_IMG tile saved without a detail ends up here.
                if (valueBean == null || valueBean.getValue() == null) {
                    ToastUtil.warning("请先编辑属性，选择一张图片");
                    return;
                }
                ImageView imageView = new ImageView(context);
                // decodeFile gives null for a path it can't read, which leaves the dialog's image
                // empty.
                imageView.setImageBitmap(BitmapFactory.decodeFile(valueBean.getValue()));
                new AlertDialog.Builder(context).setTitle(valueBean.getRemark()).setView(imageView).setPositiveButton("关闭", null).show();
                break;
        }
    }

    /**
     * Starts the intent in the app of packageName; an app that is not installed gets a warning.
     */
    private static void startApp(Context context, String packageName, String appName, Intent intent) {
        try {
            // Throws NameNotFoundException when the package isn't installed, which sends control
            // to the warning.
            context.getPackageManager().getPackageInfo(packageName, 0);
            // Pins the intent to that package so that no other app can take it.
            intent.setPackage(packageName);
            // Needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("请先安装" + appName);
        }
    }
}
