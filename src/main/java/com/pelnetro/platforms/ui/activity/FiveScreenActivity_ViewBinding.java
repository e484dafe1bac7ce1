/*
 * Connects FiveScreenActivity's annotated fields to views found under a root view and routes
 * clicks on iv_back to the activity's onClick(View). The one-argument constructor uses the
 * window's decor view as that root. unbind reverses the work by nulling each field and removing
 * the click listener, and it may run only once per binding.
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

public class FiveScreenActivity_ViewBinding implements Unbinder {
  private FiveScreenActivity target;

  /**
   * Keeps the back button view so unbind can still detach its listener after the target's own
   * field has been cleared.
   */
  private View view2131296560;

  @UiThread
  public FiveScreenActivity_ViewBinding(FiveScreenActivity target) {
    // Lookups start from the decor view, so the content layout must already be set; a missing
    // required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveScreenActivity_ViewBinding(final FiveScreenActivity target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    // A single lookup serves both the field and the click handler; the description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296560 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onClick does not run twice for a quick double tap.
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
    FiveScreenActivity target = this.target;
    // target is nulled just below, so a second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mRecyclerview = null;
    target.mSegmentControlView = null;
    target.mLayoutEmpty = null;
    target.mRefresh = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
