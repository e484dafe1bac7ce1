/*
 * Butter Knife view binding for CloudStorageActivity. The constructor looks up three views in the
 * given source view and assigns them to the activity's fields. It then attaches debouncing click
 * listeners to the back and iv_right2 views, and both call target.onClick with the clicked view.
 * unbind reverses this once; the two held view references exist only so that their listeners can
 * be detached there.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, list and refresh layout; back and the upload icon forward to onClick.
 */
public class CloudStorageActivity_ViewBinding implements Unbinder {
  private CloudStorageActivity target;

  private View ivBackView;

  private View ivRight2View;

  @UiThread
  public CloudStorageActivity_ViewBinding(CloudStorageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudStorageActivity_ViewBinding(final CloudStorageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent, and its message includes the given description.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right2, "method 'onClick'");
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudStorageActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerview = null;
    target.mRefresh = null;

    // Removing the listeners drops the views' callbacks into the activity before the references
    // are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
  }
}
