/*
 * Measures a GridView at its full content height so all its rows show inside a scrolling parent.
 */
package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
            super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // 以最大可用高度测量，使全部条目展开
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                            MeasureSpec.AT_MOST);
            // MAX_VALUE >> 2 is 536870911, and adding 30 gives 536870941. That is still under
            // 2^30, so the mode bits stay AT_MOST and only the size grows.
            super.onMeasure(widthMeasureSpec, expandSpec+30);

    }
}
