/*
 * Assigns BigShujuActivity's WebView and progress bar from the decor view or a given root, and
 * fails if either id is missing or of the wrong type. unbind clears both fields and throws if
 * called a second time.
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

public class BigShujuActivity_ViewBinding implements Unbinder {
  private BigShujuActivity target;

  @UiThread
  public BigShujuActivity_ViewBinding(BigShujuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigShujuActivity_ViewBinding(BigShujuActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigShujuActivity target = this.target;
    // target is cleared first, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNumberProgressBar = null;
  }
}
