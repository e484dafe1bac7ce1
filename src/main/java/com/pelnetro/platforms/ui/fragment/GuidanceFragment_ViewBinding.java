/*
 * Connects GuidanceFragment's fields to views found by id under the given root and routes clicks
 * on the three filter buttons to its onClick; unbind undoes both. The constructor needs the
 * inflated layout, and unbind may run only once, since a second call finds target null and throws.
 */
package com.pelnetro.platforms.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuidanceFragment_ViewBinding implements Unbinder {
  private GuidanceFragment target;

  private View viewBtnAll;
  private View viewBtnVideo;
  private View viewBtnText;

  @UiThread
  public GuidanceFragment_ViewBinding(final GuidanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is absent from the
    // layout; the view is also kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'mBtnAll' and method 'onClick'");
    target.mBtnAll = Utils.castView(view, R.id.btn_all, "field 'mBtnAll'", Button.class);
    viewBtnAll = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, so one
    // tap triggers one filter change and refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'mBtnVideo' and method 'onClick'");
    target.mBtnVideo = Utils.castView(view, R.id.btn_video, "field 'mBtnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'mBtnText' and method 'onClick'");
    target.mBtnText = Utils.castView(view, R.id.btn_text, "field 'mBtnText'", Button.class);
    viewBtnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails at the check above instead of touching the
    // views again.
    this.target = null;

    target.mBtnAll = null;
    target.mBtnVideo = null;
    target.mBtnText = null;
    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mEmptyLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment from views
    // that may outlive the binding.
    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewBtnText.setOnClickListener(null);
    viewBtnText = null;
  }
}
