/*
 * Butter Knife binding for SchoolTableActivity. It finds the WebView and progress bar by id under
 * the source view, which is the decor view by default, and assigns them to the activity. unbind
 * nulls both fields and throws on a repeated call.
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

public class SchoolTableActivity_ViewBinding implements Unbinder {
  private SchoolTableActivity target;

  @UiThread
  public SchoolTableActivity_ViewBinding(SchoolTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolTableActivity_ViewBinding(SchoolTableActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNumberProgressBar = null;
  }
}
