/*
 * Base for the Robolectric tests. Before each test it clears two static singletons and marks the
 * application debuggable; after each test it tears Glide down. The helpers wrap activity
 * controllers, the main looper, the latest toast, the next started intent and the latest dialog,
 * so subclasses can drive a screen in a few calls.
 */
package com.ixbenex.xdoublelock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.ixbenex.xdoublelock.AD.LockAccessibilityService;
import com.ixbenex.xdoublelock.Activity.MainActivity;
import com.ixbenex.xdoublelock.Bean.SQL.BindBeanSqlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a debug build (the signature check is skipped) with a fresh database and the
 * accessibility service off.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void debugBuild() {
        // Robolectric gives each test a new application, so instances cached by an earlier test
        // are cleared before anything uses them.
        ReflectionHelpers.setStaticField(BindBeanSqlUtil.class, "ourInstance", null);
        ReflectionHelpers.setStaticField(LockAccessibilityService.class, "mService", null);
        app = RuntimeEnvironment.getApplication();
        // This is the live ApplicationInfo, so the flag holds for every activity started later in
        // the test.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    protected static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, such as posted toasts and dialog callbacks,
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent next() {
        // Each call removes one intent from the queue, so a second call returns a later start or
        // null.
        return shadowOf(app).getNextStartedActivity();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog (AlertDialog.BUTTON_POSITIVE / BUTTON_NEGATIVE). */
    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Picks row pos of the latest dialog's list. */
    protected static void pick(int pos) {
        ListView list = dialog().getListView();
        // Builds the row from the adapter and clicks it through the list, which reaches the
        // dialog's item listener without a layout pass.
        View row = list.getAdapter().getView(pos, null, list);
        list.performItemClick(row, pos, pos);
        idle();
    }
}
