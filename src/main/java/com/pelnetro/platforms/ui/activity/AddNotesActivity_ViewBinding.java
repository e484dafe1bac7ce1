/*
 * Assigns AddNotesActivity's view fields from its layout and wires the back button and the right
 * text button to the activity's onClick, which tells them apart by view id. The views are looked
 * up in the decor view unless a root is given. A missing id or a wrong type fails at bind time.
 * unbind clears the fields, removes both listeners, and throws if called twice.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;

public class AddNotesActivity_ViewBinding implements Unbinder {
  private AddNotesActivity target;

  /**
   * Back-button view, held so that unbind can remove its listener.
   */
  private View view2131296560;

  /**
   * Right text button, held so that unbind can remove its listener.
   */
  private View view2131296925;

  @UiThread
  public AddNotesActivity_ViewBinding(AddNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNotesActivity_ViewBinding(final AddNotesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131296925 = view;
    // This follows the same debounced route as the back button; onClick's switch picks submit for
    // this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNotesActivity target = this.target;
    // The first call sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvRight = null;
    target.mEtTitle = null;
    target.mEtComment = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
