/*
 * Makes a GridView report its full content height so all rows show inside a scrolling parent. It
 * also consumes hover events whose action is ACTION_MOVE.
 */
package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 以最大可用高度测量，使全部条目展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The shift by two keeps the size within the 30 bits MeasureSpec reserves for it.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // Returning true marks such events handled and skips default dispatch; every other hover
        // event goes to GridView.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }


}
