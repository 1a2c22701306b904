// Stand-in for the maker's view library (not served by any registry): a title bar with a back button.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(context);
        back.setId(android.R.id.home);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        addView(back);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                if (v.getId() == android.R.id.home) {
                    mListener.onBackClick(v);
                } else {
                    mListener.onTitleClick(v);
                }
            }
        };
        back.setOnClickListener(click);
        title.setOnClickListener(click);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
