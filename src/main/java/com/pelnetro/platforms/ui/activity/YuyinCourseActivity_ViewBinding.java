/*
 * Generated Butter Knife binding that connects YuyinCourseActivity's three view fields and its
 * back-arrow click. The constructor looks each view up in the source view, which defaults to the
 * window's decor view. It keeps the back view so that unbind can later remove its listener. unbind
 * clears every field and the listener, and may run only once.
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

public class YuyinCourseActivity_ViewBinding implements Unbinder {
  private YuyinCourseActivity target;

  private View view7f0800f8;

  @UiThread
  public YuyinCourseActivity_ViewBinding(YuyinCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyinCourseActivity_ViewBinding(final YuyinCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when iv_back is missing from the layout, so a wrong layout fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0800f8 = view;
    // The debouncing listener drops taps that arrive in quick succession before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyinCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mRecyclerview = null;

    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
