/*
 * Butter Knife binding for UpdateUserInfoActivity that looks up every profile view in the source
 * view, stores each in its matching field, and wires three click listeners. The avatar and the
 * set-username row call onClick with the tapped view, while the back arrow calls the no-argument
 * onClick, so the activity needs both overloads. unbind nulls the fields, detaches those three
 * listeners, and may run only once.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile views. The avatar and the name row forward to onClick(View), back to onClick().
 */
public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the back and username-row references
   * below serve the same purpose.
   */
  private View circlePicView;

  private View ivBackView;

  private View llSetUsernameView;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fails if the id is
    // missing, then castView checks the type before assignment.
    view = Utils.findRequiredView(source, R.id.circle_pic, "field 'mCirclePic' and method 'onClick'");
    target.mCirclePic = Utils.castView(view, R.id.circle_pic, "field 'mCirclePic'", CircleImageView.class);
    circlePicView = view;
    // Butter Knife's debouncing listener ignores a repeat click that comes before it re-enables
    // itself on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two listeners, this one drops the clicked view and calls the
        // no-argument overload.
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mIvRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'mIvRight2'", ImageView.class);
    target.mInclude = Utils.findRequiredViewAsType(source, R.id.include, "field 'mInclude'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_set_username, "field 'mLlSetUsername' and method 'onClick'");
    target.mLlSetUsername = Utils.castView(view, R.id.ll_set_username, "field 'mLlSetUsername'", LinearLayout.class);
    llSetUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mJyTime = Utils.findRequiredViewAsType(source, R.id.jy_time, "field 'mJyTime'", TextView.class);
    target.mPjNumber = Utils.findRequiredViewAsType(source, R.id.pj_number, "field 'mPjNumber'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Bound as a plain View with no type check, unlike the neighbouring fields.
    target.mSitview = Utils.findRequiredView(source, R.id.sitview, "field 'mSitview'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCirclePic = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mIvRight = null;
    target.mIvRight2 = null;
    target.mInclude = null;
    target.mLlSetUsername = null;
    target.mTvTeacherName = null;
    target.mTvClass = null;
    target.mJyTime = null;
    target.mPjNumber = null;
    target.mSchool = null;
    target.mTvSex = null;
    target.mSitview = null;
    target.mName = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    circlePicView.setOnClickListener(null);
    circlePicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSetUsernameView.setOnClickListener(null);
    llSetUsernameView = null;
  }
}
