// Stand-in for the maker's view library (not served by any registry):
// a setting row with title, detail text and an optional switch.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class MyNameDetailView extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final TextView mDetail;
    private final Switch mSwitch;
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isChecked);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(attrs.getAttributeValue(NS, "text"));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setId(android.R.id.summary);
        addView(mDetail);
        mSwitch = new Switch(context);
        mSwitch.setId(android.R.id.toggle);
        mSwitch.setVisibility(attrs.getAttributeBooleanValue(NS, "checkable", false) ? VISIBLE : GONE);
        addView(mSwitch);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(v);
            }
        });
        mSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onChecked(mSwitch.isChecked());
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }
}
