/*
 * Wires TeacherSendWorkActivity's views to its fields and click handler. The constructor looks up
 * each required view under the given root and casts it into the matching field; for the back,
 * time, send and course-row views it also keeps the view and routes its clicks to onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses all of this
 * once, clearing fields and listeners, and throws if called again.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.widget.GridViewForScrollView;

public class TeacherSendWorkActivity_ViewBinding implements Unbinder {
  private TeacherSendWorkActivity target;

  /**
   * These four fields keep the views that received listeners so unbind can remove them; the course
   * row needs one here because the activity has no field for it.
   */
  private View view2131296352;

  private View view2131296560;

  private View view2131296728;

  private View view2131296940;

  @UiThread
  public TeacherSendWorkActivity_ViewBinding(TeacherSendWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSendWorkActivity_ViewBinding(final TeacherSendWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296560 = view;
    // All four listeners forward to the same onClick, which switches on the view id; the
    // debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.mTvClassname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'mTvClassname'", TextView.class);
    target.mEvTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'mEvTitle'", EditText.class);
    target.mEtAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'mEtAdvice'", EditText.class);
    target.mFeedbackActRv = Utils.findRequiredViewAsType(source, R.id.feedback_act_rv, "field 'mFeedbackActRv'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The course row is only made clickable; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.rl_classname, "method 'onClick'");
    view2131296728 = view;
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
    TeacherSendWorkActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.classname = null;
    target.mTvClassname = null;
    target.mEvTitle = null;
    target.mEtAdvice = null;
    target.mFeedbackActRv = null;
    target.mBtnSend = null;

    // The listeners are removed so these views no longer hold on to the activity.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
