// Stand-in for the maker's permission library (not served by any registry):
// runtime permission requests and the accessibility service switch.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * A permission that is already granted answers true at once, and a context that is not an Activity
 * answers false. Otherwise a dialog showing msg leads to the system request, whose answer is read
 * on the activity's next resume. sdMI asks for the same image permission as image. hasOp checks
 * the enabled accessibility list for this package name followed by a slash.
 */
public class YYPerUtils {
    public static void image(Context context, String msg, OnPerListener listener) {
        ask(context, msg, imagePermission(), listener);
    }

    public static void sd(Context context, String msg, OnPerListener listener) {
        ask(context, msg, Manifest.permission.WRITE_EXTERNAL_STORAGE, listener);
    }

    public static void sdMI(Context context, String msg, OnPerListener listener) {
        ask(context, msg, imagePermission(), listener);
    }

    public static void camera(Context context, String msg, OnPerListener listener) {
        ask(context, msg, Manifest.permission.CAMERA, listener);
    }

    private static String imagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static void ask(Context context, String msg, final String per, final OnPerListener listener) {
        if (context.checkSelfPermission(per) == PackageManager.PERMISSION_GRANTED) {
            listener.result(true, per);
            return;
        }
        if (!(context instanceof Activity)) {
            listener.result(false, per);
            return;
        }
        final Activity activity = (Activity) context;
        new AlertDialog.Builder(activity).setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.result(false, per);
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.requestPermissions(new String[]{per}, 1);
                        waitForAnswer(activity, per, listener);
                    }
                })
                .show();
    }

    // The system permission dialog pauses the activity; its next resume carries the answer.
    private static void waitForAnswer(final Activity activity, final String per, final OnPerListener listener) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                listener.result(a.checkSelfPermission(per) == PackageManager.PERMISSION_GRANTED, per);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }

    public static boolean hasOp() {
        Context app = YYSDK.app();
        String on = Settings.Secure.getString(app.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return on != null && on.contains(app.getPackageName() + "/");
    }

    public static void openOp() {
        YYSDK.app().startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
