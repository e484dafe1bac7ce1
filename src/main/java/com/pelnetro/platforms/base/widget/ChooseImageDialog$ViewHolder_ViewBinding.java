/*
 * Binds and releases the three text views of a ChooseImageDialog.ViewHolder. The constructor finds
 * each view by ID under the given root and stores it on the holder. unbind clears those fields and
 * the target reference, so the holder stops holding the views.
 */
package com.pelnetro.platforms.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;

/**
 * Provides direct access to the views of a ChooseImageDialog.ViewHolder.
 */
public class ChooseImageDialog$ViewHolder_ViewBinding implements Unbinder {
  private ChooseImageDialog.ViewHolder target;

  @UiThread
  public ChooseImageDialog$ViewHolder_ViewBinding(ChooseImageDialog.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing under source or the view is not a
    // TextView, and the quoted field name appears in that error.
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    target.mTvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'mTvFile'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseImageDialog.ViewHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCamera = null;
    target.mTvFile = null;
    target.mTvCancel = null;
  }
}
