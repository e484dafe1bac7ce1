package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The empty state of a list: a centred "暂无数据" over the list, shown by showError() and hidden by
 * setGone().
 */
public class EmptyLayout extends FrameLayout {

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setGone() {
        setVisibility(GONE);
    }

    public void showError() {
        setVisibility(VISIBLE);
    }
}
