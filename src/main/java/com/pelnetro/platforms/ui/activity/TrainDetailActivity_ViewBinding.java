/*
 * Connects TrainDetailActivity's view fields to views found by id under a source view, and routes
 * clicks on the back icon to the activity's onClick; unbind undoes both. Each required lookup
 * fails with an exception when the id is missing from the layout or the view has a different type.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.pelnetro.platforms.R;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.layFragme, "field 'mViewPager'", ViewPager.class);
    target.mTvStudyPople = Utils.findRequiredViewAsType(source, R.id.tv_study_pople, "field 'mTvStudyPople'", TextView.class);
    View view;
    // Fetched as a plain View first so that one instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSegmentControlView = Utils.findRequiredViewAsType(source, R.id.segmentControlView, "field 'mSegmentControlView'", SegmentControlView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideo = null;
    target.mTvInfo = null;
    target.mViewPager = null;
    target.mTvStudyPople = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mSegmentControlView = null;
    target.mAppbar = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
