/*
 * Butter Knife binding for QueryWorkActivity. The constructor finds each view by id under the
 * source view and assigns it to the activity's fields. It also routes clicks on the four clickable
 * views to the activity's onClick. unbind reverses all of this and may run only once per binding.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QueryWorkActivity_ViewBinding implements Unbinder {
  private QueryWorkActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View mIvBackView;

  private View mTvRightView;

  private View mClassnameView;

  private View mOvernameView;

  @UiThread
  public QueryWorkActivity_ViewBinding(QueryWorkActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryWorkActivity_ViewBinding(final QueryWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classname, "field 'mClassname' and method 'onClick'");
    target.mClassname = Utils.castView(view, R.id.classname, "field 'mClassname'", TextView.class);
    mClassnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.overname, "field 'mOvername' and method 'onClick'");
    target.mOvername = Utils.castView(view, R.id.overname, "field 'mOvername'", TextView.class);
    mOvernameView = view;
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
    QueryWorkActivity target = this.target;
    // A second unbind throws instead of silently passing, since target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.mClassname = null;
    target.mOvername = null;
    target.mRecyclerview = null;
    target.mRefresh = null;
    target.mEmptyLayout = null;

    // Listeners are removed from the kept views so they no longer hold a reference back to the
    // activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mClassnameView.setOnClickListener(null);
    mClassnameView = null;
    mOvernameView.setOnClickListener(null);
    mOvernameView = null;
  }
}
