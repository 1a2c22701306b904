/*
 * In debug builds MainActivity attaches this to its drawer's left panel; a long press opens
 * LockSetting001 and returns true so the event counts as handled.
 */
package com.ixbenex.xdoublelock.Activity;

import android.view.View;

import com.ixbenex.xdoublelock.LockDev.LockSetting001;
import com.ixbenex.xdoublelock.Util.ActivityUtil;

class LeftLongClickListener implements View.OnLongClickListener{

    final MainActivity activity;

    LeftLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ActivityUtil.skipActivity(activity, LockSetting001.class);

        return true;
    }
}
