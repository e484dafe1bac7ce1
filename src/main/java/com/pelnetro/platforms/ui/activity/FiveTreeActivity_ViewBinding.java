/*
 * Connects FiveTreeActivity's annotated fields to their RecyclerViews and title under a root view,
 * and sends back-button clicks to the activity's onClick(). The one-argument constructor uses the
 * window's decor view as that root. unbind clears each field and removes the click listener, and
 * it may run only once.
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

public class FiveTreeActivity_ViewBinding implements Unbinder {
  private FiveTreeActivity target;

  /**
   * The back button has no field on the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View view2131296560;

  @UiThread
  public FiveTreeActivity_ViewBinding(FiveTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveTreeActivity_ViewBinding(final FiveTreeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.one, "field 'mOne'", RecyclerView.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.two, "field 'mTwo'", RecyclerView.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.three, "field 'mThree'", RecyclerView.class);
    target.mFour = Utils.findRequiredViewAsType(source, R.id.four, "field 'mFour'", RecyclerView.class);
    target.mFive = Utils.findRequiredViewAsType(source, R.id.five, "field 'mFive'", RecyclerView.class);
    // The view is looked up only to attach the click handler; the description names the method so
    // a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveTreeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
    target.mFour = null;
    target.mFive = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
