/*
 * Binds the WebView and number progress bar of StartAnswerActivity by id, searching from the
 * window's decor view by default, and nulls both fields on unbind.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelnetro.platforms.R;

/**
 * Provides unbinding for {@link StartAnswerActivity}
 */
public class StartAnswerActivity_ViewBinding implements Unbinder {
  private StartAnswerActivity target;

  @UiThread
  public StartAnswerActivity_ViewBinding(StartAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartAnswerActivity_ViewBinding(StartAnswerActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type fails here with the quoted field name.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartAnswerActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNumberProgressBar = null;
  }
}
