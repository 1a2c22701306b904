/*
 * Shows the app name and the installed version name on the shared account layout. It passes null
 * as the button text, so no button is shown and onClick has nothing to handle.
 */
package com.ixbenex.xdoublelock.wxapi;

import android.os.Bundle;
import android.view.View;

import com.ixbenex.xdoublelock.R;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends AccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("关于我们", getString(R.string.app_name) + "\n当前版本" + PhoneUtil.getVersion(), null);
    }

    @Override
    public void onClick(View v) {
    }
}
