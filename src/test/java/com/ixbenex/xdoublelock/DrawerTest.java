/*
 * Drives MainActivity's side panel through the account and VIP state that YYPaySDK keeps in its
 * SharedPreferences, plus the panel's links. signIn writes that state directly: a session ID, a
 * login time some milliseconds in the past, a VIP flag and an expiry text. open builds
 * MainActivity and keeps it in a for the view helpers. A pause and resume makes the panel reread
 * the state after another screen has changed it.
 */
package com.ixbenex.xdoublelock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbenex.xdoublelock.AD.ADSDK;
import com.ixbenex.xdoublelock.Activity.MainActivity;
import com.ixbenex.xdoublelock.Activity.WebViewActivity;
import com.ixbenex.xdoublelock.wxapi.AboutUsActivity;
import com.ixbenex.xdoublelock.wxapi.DelUserActivity;
import com.ixbenex.xdoublelock.wxapi.LoginActivity;
import com.ixbenex.xdoublelock.wxapi.PayVIPActivity;
import com.ixbenex.xdoublelock.wxapi.PhoneUtil;
import com.ixbenex.xdoublelock.wxapi.YYPaySDK;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000; 31 * DAY is past the 30-day session limit.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Activity a;

    @After
    public void resetGdt() {
        // mIsGDT is static, so it is reset to keep it from hiding the login row in later tests.
        ADSDK.mIsGDT = false;
    }

    private void signIn(long ago, boolean vip, String off) {
        // commit writes synchronously, so the state is in place before open() builds MainActivity.
        app.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putString("SessionID", "s1")
                .putLong("LoginTime", System.currentTimeMillis() - ago).putBoolean("Vip", vip).putString("OffTime", off).commit();
    }

    private ActivityController<MainActivity> open() {
        ActivityController<MainActivity> c = main();
        a = c.get();
        return c;
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private void tap(int id) {
        v(id).performClick();
        idle();
    }

    private Intent opens(int id, Class<?> cls) {
        tap(id);
        // next() removes the intent, so later checks see only later starts.
        Intent i = next();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private void assertSignedOut() {
        assertEquals("登录账号", text(R.id.id_user_name));
        // When signed out, the panel hides the user ID, VIP, logout and delete rows.
        for (int id : new int[]{R.id.id_user_id_layout, R.id.id_vip_layout, R.id.id_login_out, R.id.id_del_user}) {
            assertEquals(View.GONE, v(id).getVisibility());
        }
    }

    private void assertUser() {
        // A signed-in user is named by device brand and model joined by a carriage return; without
        // VIP, the user gets the plain-user label.
        assertEquals(Build.BRAND + "\r" + Build.MODEL, text(R.id.id_user_name));
        assertEquals(View.VISIBLE, v(R.id.id_user_id_layout).getVisibility());
        assertEquals("普通用户", text(R.id.id_offtime));
        assertEquals(View.VISIBLE, v(R.id.id_vip_layout).getVisibility());
    }

    @Test
    public void signInFromThePanelThenVipEntryEndsUnpaid() {
        ActivityController<MainActivity> c = open();
        assertSignedOut();
        // When signed out, both the VIP row and the login row lead to LoginActivity.
        opens(R.id.id_vip_layout, LoginActivity.class);
        Intent login = opens(R.id.id_login_layout, LoginActivity.class);
        // The login button writes a fresh session; the panel shows the user only after the resume.
        start(LoginActivity.class, login).findViewById(R.id.id_button).performClick();
        c.pause().resume();
        assertUser();
        // The pay button ends without payment, so the VIP flag stays false and the panel still
        // shows a plain user.
        start(PayVIPActivity.class, opens(R.id.id_vip_layout, PayVIPActivity.class)).findViewById(R.id.id_button).performClick();
        c.pause().resume();
        assertFalse(YYPaySDK.getVip(app));
        assertUser();
    }

    @Test
    public void vipShowsExpiryAndGdtHidesTheAccount() {
        // An expiry of 2199-12-31 is shown as permanent membership and hides the VIP entry, while
        // 2030-01-01 below is shown as written.
        signIn(0, true, "2199-12-31");
        open();
        assertEquals("到期时间：永久会员", text(R.id.id_offtime));
        assertEquals(View.GONE, v(R.id.id_vip_layout).getVisibility());
        signIn(0, true, "2030-01-01");
        ActivityController<MainActivity> c = open();
        assertEquals("到期时间：2030-01-01", text(R.id.id_offtime));
        assertEquals(View.VISIBLE, v(R.id.id_login_layout).getVisibility());
        // With mIsGDT on, the next resume hides the login row.
        ADSDK.mIsGDT = true;
        c.pause().resume();
        assertEquals(View.GONE, v(R.id.id_login_layout).getVisibility());
    }

    @Test
    public void expiredSessionOffersLoginOrExit() {
        // Signed in 31 days ago, past the 30-day limit, so MainActivity's start finds the session
        // expired, clears it and shows the prompt.
        signIn(31 * DAY, false, "");
        open();
        assertEquals("温馨提示", shadowOf(dialog()).getTitle().toString());
        assertSignedOut();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The first expiry cleared the state, so it is written again for the exit path.
        signIn(31 * DAY, false, "");
        open();
        // The negative answer closes MainActivity itself.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(a.isFinishing());
    }

    @Test
    public void copyIdLogoutAndDelete() {
        // A known ANDROID_ID lets the copied text be checked.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        signIn(0, false, "");
        ActivityController<MainActivity> c = open();
        tap(R.id.id_user_id_copy);
        assertEquals("dev42", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID复制成功！", toast());
        tap(R.id.id_login_out);
        // Cancelling the logout leaves the user signed in.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertUser();
        tap(R.id.id_login_out);
        press(AlertDialog.BUTTON_POSITIVE);
        assertSignedOut();
        // Signs in again and resumes so that the delete row is shown.
        signIn(0, false, "");
        c.pause().resume();
        Activity del = start(DelUserActivity.class, opens(R.id.id_del_user, DelUserActivity.class));
        del.findViewById(R.id.id_button).performClick();
        // Confirming clears the stored state and closes DelUserActivity; the panel shows signed
        // out after the next resume.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(del.isFinishing());
        c.pause().resume();
        assertSignedOut();
    }

    @Test
    public void pagesAndExit() throws Exception {
        open();
        TextView about = start(AboutUsActivity.class, opens(R.id.id_about_us, AboutUsActivity.class)).findViewById(R.id.id_text);
        assertEquals(app.getString(R.string.app_name) + "\n当前版本" + PhoneUtil.getVersion(), about.getText().toString());
        WebViewActivity web = null;
        for (String page : new String[]{"server", "private"}) {
            // Both pages go to WebViewActivity with ADSDK.HOST followed by "/server.html" or
            // "/private.html".
            Intent i = opens(page.equals("server") ? R.id.id_server : R.id.id_private, WebViewActivity.class);
            assertEquals(ADSDK.HOST + "/" + page + ".html", i.getStringExtra("url"));
            web = start(WebViewActivity.class, i);
            assertEquals(i.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
            // open throws if the asset of that name is missing, so each page must also ship in the
            // app's assets.
            app.getAssets().open(page + ".html").close();
        }
        // Exit finishes MainActivity and also the last web page still open, not just the current
        // screen.
        tap(R.id.id_bt_exit);
        assertTrue(a.isFinishing());
        assertTrue(web.isFinishing());
    }

    @Test
    public void storeMailShareAndLists() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        open();
        tap(R.id.id_bt_update);
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.ixbenex.xdoublelock", i.getDataString());
        tap(R.id.id_bt_share);
        i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("apkName=com.ixbenex.xdoublelock"));
        tap(R.id.id_bt_quetion);
        i = next();
        assertEquals(Intent.ACTION_SENDTO, i.getAction());
        assertEquals("mailto", i.getData().getScheme());
        // The mail text carries the brand, model, "Android" plus the release, and the ANDROID_ID.
        for (String s : new String[]{Build.BRAND, Build.MODEL, "Android" + Build.VERSION.RELEASE, "dev42"}) {
            assertTrue(s, i.getStringExtra(Intent.EXTRA_TEXT).contains(s));
        }
        // With checkActivities on, Robolectric refuses intents that no known activity handles, so
        // this mail tap fails and the app shows the R.string.pnsp toast instead.
        shadowOf(app).checkActivities(true);
        tap(R.id.id_bt_quetion);
        assertEquals(app.getString(R.string.pnsp), toast());
        AlertDialog last = dialog();
        // Each of the two list buttons opens a new dialog that is showing and differs from the one
        // before.
        for (int id : new int[]{R.id.bt_share_list, R.id.bt_share_sdk}) {
            tap(id);
            assertNotSame(last, dialog());
            assertTrue(dialog().isShowing());
            last = dialog();
        }
    }
}
