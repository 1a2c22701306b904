package com.ixbenex.xdoublelock.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.xdoublelock.AD.MyApp;
import com.ixbenex.xdoublelock.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Base of the app's screens: registers each open screen with MyApp, so that exit() reaches it.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }

    /**
     * The screen's title bar (id_title_bar): the title, when given, and back closes the screen.
     */
    protected void initTitleBar(String title) {
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        if (title != null) {
            ((TextView) titleBarView.findViewById(android.R.id.title)).setText(title);
        }
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }
}
