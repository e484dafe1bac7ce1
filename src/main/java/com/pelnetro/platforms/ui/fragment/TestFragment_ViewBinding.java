/*
 * Assigns TestFragment's three view fields from an inflated layout and clears them on unbind.
 * findRequiredViewAsType throws if an id is absent or the view has the wrong type, and a second
 * unbind throws because target is already null.
 */
package com.pelnetro.platforms.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; null after unbind, which is how a repeated unbind is detected.
     */
    private TestFragment target;

    @UiThread
    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.layout_Empty = Utils.findRequiredViewAsType(source, R.id.layout_Empty, "field 'layout_Empty'", RelativeLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so any later unbind fails at the check above.
        this.target = null;

        target.mRecyclerview = null;
        target.layout_Empty = null;
        target.mRefresh = null;
    }
}
