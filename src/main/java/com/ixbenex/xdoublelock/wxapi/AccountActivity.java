/*
 * Subclasses call init from onCreate with a title, a text and optional button text, then receive
 * the button's taps in their own onClick.
 */
package com.ixbenex.xdoublelock.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbenex.xdoublelock.Activity.BaseActivity;
import com.ixbenex.xdoublelock.R;

/**
 * The account screens' common layout: title bar (back closes), a text and one button.
 */
public abstract class AccountActivity extends BaseActivity implements View.OnClickListener {

    protected void init(String title, String text, String buttonText) {
        setContentView(R.layout.activity_account);
        initTitleBar(title);
        ((TextView) findViewById(R.id.id_text)).setText(text);
        Button button = findViewById(R.id.id_button);
        // Null hides the button and attaches no listener, so that subclass's onClick never fires.
        if (buttonText == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(buttonText);
            button.setOnClickListener(this);
        }
    }
}
