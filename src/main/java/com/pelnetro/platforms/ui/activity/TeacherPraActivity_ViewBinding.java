/*
 * Links TeacherPraActivity's annotated view fields to views in its layout, sends back-button taps
 * to onClick together with the tapped view, and undoes all of it in unbind. The one-argument
 * constructor looks views up in the activity's decor view. Each lookup is required, so binding
 * fails when the layout lacks any of these ids. unbind clears the fields, removes the listener,
 * and throws if it is called a second time.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.pelnetro.platforms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherPraActivity_ViewBinding implements Unbinder {
    private TeacherPraActivity target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    private View ivBackView;

    @UiThread
    public TeacherPraActivity_ViewBinding(TeacherPraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherPraActivity_ViewBinding(final TeacherPraActivity target, View source) {
        this.target = target;

        View view;
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // Passing p0 on lets onClick switch on the view id. The debouncing base drops a tap that
        // arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSegmentControlView = Utils.findRequiredViewAsType(source, R.id.segmentControlView, "field 'mSegmentControlView'", SegmentControlView.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_Empty, "field 'mLayoutEmpty'", RelativeLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherPraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // repeating the work.
        this.target = null;

        target.mTablayout = null;
        target.mIvBack = null;
        target.mTitle = null;
        target.mRecyclerview = null;
        target.mSegmentControlView = null;
        target.mLayoutEmpty = null;
        target.mRefresh = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
