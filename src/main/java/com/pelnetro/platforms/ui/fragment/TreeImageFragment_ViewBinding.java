/*
 * Binds a TreeImageFragment's list and refresh-layout fields to views found under a source view,
 * and clears them again on unbind. The constructor must run on the UI thread before the fragment
 * uses either field. Unbind works once per binding object.
 */
package com.pelnetro.platforms.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TreeImageFragment_ViewBinding implements Unbinder {
  private TreeImageFragment target;

  @UiThread
  public TreeImageFragment_ViewBinding(TreeImageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the source view has no view with that id, and the quoted field name
    // goes into the message.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreeImageFragment target = this.target;
    // Taking and nulling target before clearing the fields means a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefresh = null;
  }
}
