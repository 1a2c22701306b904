package com.ixbenex.xdoublelock.AD;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service: while the user has it on, lock() locks the screen.
 */
public class LockAccessibilityService extends AccessibilityService {

    private static LockAccessibilityService mService;

    @Override
    public void onCreate() {
        super.onCreate();
        mService = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mService = null;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * False when the service is not on, so nothing could be locked.
     */
    public static boolean lock() {
        return mService != null && mService.performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN);
    }
}
