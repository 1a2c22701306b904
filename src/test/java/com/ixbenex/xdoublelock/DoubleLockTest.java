/*
 * Covers the double-tap lock switch on MainActivity and its live wallpaper. Without the
 * accessibility setting, the switch opens the system settings. With it, a tip dialog appears:
 * agreeing saves the wallpaper and opens the preview for DoubleWallpaperService, while cancelling
 * or a refused storage permission turns the switch back off. When the app's own wallpaper is
 * running, switching off clears it and the saved bitmap. A double tap on the engine makes
 * LockAccessibilityService lock the screen.
 */
package com.ixbenex.xdoublelock;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.Switch;

import com.ixbenex.xdoublelock.AD.DoubleUtils;
import com.ixbenex.xdoublelock.AD.DoubleWallpaperService;
import com.ixbenex.xdoublelock.AD.LockAccessibilityService;
import com.ixbenex.xdoublelock.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DoubleLockTest extends AppTest {

    private final ComponentName wallpaper = new ComponentName("com.ixbenex.xdoublelock", DoubleWallpaperService.class.getName());

    private void accessibilityOn() {
        // Marks the service as enabled through the secure setting only; no service instance is
        // created.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.ixbenex.xdoublelock/.AD.LockAccessibilityService");
    }

    private static Switch lockSwitch(MainActivity activity) {
        // The switch is the toggle inside the double-tap row's layout.
        return activity.findViewById(R.id.id_double_layout).findViewById(android.R.id.toggle);
    }

    @Test
    public void withoutAccessibilityTheSettingsOpenAndTheSwitchGoesOff() {
        Switch s = lockSwitch(main().get());
        s.performClick();
        // The first tap opens accessibility settings instead of a dialog, and the switch is reset
        // to unchecked.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next().getAction());
        assertFalse(s.isChecked());
    }

    @Test
    public void cancellingTheTipSwitchesOff() {
        accessibilityOn();
        Switch s = lockSwitch(main().get());
        s.performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(s.isChecked());
        // The tip flag stays false, so the tip is shown again next time.
        assertFalse(DoubleUtils.getShowTip(app));
    }

    @Test
    public void agreeingSavesTheWallpaperAndOpensThePreviewThenTheTipIsSkipped() throws Exception {
        accessibilityOn();
        // Granting both storage permissions keeps a permission dialog from coming between the tip
        // and the save.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperManager.getInstance(app).setBitmap(Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888));
        Switch s = lockSwitch(main().get());
        s.performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent intent = next();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(wallpaper, intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertFalse(DoubleUtils.getSaveBitmap(app).isEmpty());
        // After two more taps (off, then on), the latest dialog is still the same one, so no
        // second tip appeared and the preview opens straight away.
        AlertDialog tip = dialog();
        s.performClick();
        s.performClick();
        assertEquals(tip, dialog());
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next().getAction());
    }

    @Test
    public void aRefusedPermissionSwitchesOffWithAWarning() {
        accessibilityOn();
        // Marks the tip as already seen, so the dialog answered below is the one about the storage
        // permission, which is not granted.
        DoubleUtils.setShowTip(app, true);
        Switch s = lockSwitch(main().get());
        s.performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(s.isChecked());
        assertEquals("软件需要申请存储权限才可以正常运行哦！'", toast());
        // No preview intent was started.
        assertNull(next());
    }

    /** Robolectric keeps no state for WallpaperManager.clear(): this one records the call. */
    @Implements(WallpaperManager.class)
    public static class ClearShadow extends ShadowWallpaperManager {
        static boolean cleared;

        @Implementation
        protected void clear() {
            cleared = true;
        }
    }

    @Test
    @Config(shadows = ClearShadow.class)
    public void theSwitchShowsTheRunningWallpaperAndOffClearsIt() throws Exception {
        accessibilityOn();
        // Granted so that setWallpaperComponent below can set the app's own component as the
        // running wallpaper.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager manager = WallpaperManager.getInstance(app);
        manager.setWallpaperComponent(wallpaper);
        DoubleUtils.setSaveBitmap(app, "saved");
        Switch s = lockSwitch(main().get());
        // With that component running, MainActivity shows the switch as on from the start.
        assertTrue(s.isChecked());
        s.performClick();
        // Switching off empties the saved bitmap and calls WallpaperManager.clear, which
        // ClearShadow records.
        assertEquals("", DoubleUtils.getSaveBitmap(app));
        assertTrue(ClearShadow.cleared);
    }

    @Test
    public void aDoubleTapOnTheWallpaperLocksTheScreen() {
        LockAccessibilityService lock = Robolectric.setupService(LockAccessibilityService.class);
        WallpaperService.Engine engine = Robolectric.setupService(DoubleWallpaperService.class).onCreateEngine();
        // The down and up at 0 and 50 ms make a single tap, so no global action follows.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(shadowOf(lock).getGlobalActionsPerformed().isEmpty());
        // A second tap beginning 100 ms after the first release counts as a double tap and makes
        // the service perform the lock-screen action.
        engine.onTouchEvent(MotionEvent.obtain(150, 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
        engine.onTouchEvent(MotionEvent.obtain(150, 200, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(shadowOf(lock).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
    }
}
