/*
 * Connects ThreeTreeActivity's two lists and title to its fields and routes back-button clicks to
 * onClick. When only the activity is given, the window's decor view is the root. unbind clears
 * those fields and the listener, and a second call throws.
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

public class ThreeTreeActivity_ViewBinding implements Unbinder {
  private ThreeTreeActivity target;

  /**
   * Kept so unbind can remove the back button's listener; the activity itself has no field for
   * this button.
   */
  private View view2131296560;

  @UiThread
  public ThreeTreeActivity_ViewBinding(ThreeTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThreeTreeActivity_ViewBinding(final ThreeTreeActivity target, View source) {
    this.target = target;

    View view;
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RecyclerView.class);
    target.mChild = Utils.findRequiredViewAsType(source, R.id.child, "field 'mChild'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A view missing for any of these ids makes binding throw, and the message names the field or
    // method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeTreeActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mChild = null;
    target.mTitle = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
