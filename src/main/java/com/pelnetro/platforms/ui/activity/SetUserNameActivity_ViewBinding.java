/*
 * Connects the views of the username screen to the fields of a SetUserNameActivity and releases
 * them again. The constructor looks up each view by layout id under the given root, casts it to
 * the field's declared type and stores it on the activity. The back, clean and send views also get
 * debounced click listeners that all forward to the activity's single onClick. unbind nulls those
 * fields and detaches the three listeners, and may run only once.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;

/**
 * Provides unbinding for {@link SetUserNameActivity}
 */
public class SetUserNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private SetUserNameActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these three views; views without a
   * listener need no reference here.
   */
  private View ivBackView;
  private View ivCleanView;
  private View btnUsernameSendView;

  @UiThread
  public SetUserNameActivity_ViewBinding(SetUserNameActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserNameActivity_ViewBinding(final SetUserNameActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first so one reference serves both the field
    // cast and the listener; a missing id or wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'iv_clean' and method 'onClick'");
    target.iv_clean = Utils.castView(view, R.id.iv_clean, "field 'iv_clean'", ImageView.class);
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSitview = Utils.findRequiredView(source, R.id.sitview, "field 'mSitview'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'mIvRight1'", ImageView.class);
    target.mIvRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'mIvRight2'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_username_send, "field 'mBtnUsernameSend' and method 'onClick'");
    target.mBtnUsernameSend = Utils.castView(view, R.id.btn_username_send, "field 'mBtnUsernameSend'", Button.class);
    btnUsernameSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserNameActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.iv_clean = null;
    target.mSitview = null;
    target.mTvRight = null;
    target.mIvRight1 = null;
    target.mIvRight2 = null;
    target.mNickname = null;
    target.mLl = null;
    target.mBtnUsernameSend = null;
    target.mEtUsername = null;

    // Removing the listeners drops the anonymous objects that keep the activity as their final
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    btnUsernameSendView.setOnClickListener(null);
    btnUsernameSendView = null;
  }
}
