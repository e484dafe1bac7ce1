/*
 * Generated Butter Knife binding that sets x5WebUrlActivity's mWebview from the layout's webview
 * view and clears it again on unbind.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.tencent.smtt.sdk.WebView;

public class x5WebUrlActivity_ViewBinding implements Unbinder {
  private x5WebUrlActivity target;

  @UiThread
  public x5WebUrlActivity_ViewBinding(x5WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public x5WebUrlActivity_ViewBinding(x5WebUrlActivity target, View source) {
    this.target = target;

    // Binding fails if the view is missing or is not the SDK's WebView class, rather than the
    // platform WebView.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    x5WebUrlActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
