/*
 * Connects PracticeActivity's annotated view fields to the views in its layout and routes
 * back-button clicks to its onClick. The one-argument constructor searches the activity's decor
 * view; the two-argument one accepts any root view. For each id it looks up the view, checks its
 * type and assigns the field, and it fails if the view is absent or of the wrong type. unbind
 * reverses this by clearing the fields and the click listener, and it may be called only once.
 */
package com.pelnetro.platforms.ui;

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

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  /**
   * Holds the back-button view so that unbind can detach its click listener.
   */
  private View view2131296560;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296560 = view;
    // The debouncing listener drops clicks that follow too quickly, so a rapid double tap calls
    // finish only once.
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
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mRecyclerview = null;
    target.mSegmentControlView = null;
    target.mLayoutEmpty = null;
    target.mRefresh = null;
    target.mTablayout = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // activity.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
