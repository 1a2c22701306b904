package com.ixbenex.xdoublelock.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixbenex.xdoublelock.R;

/**
 * Shows the page of the extra "url" under the title of the extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.id_webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
