/*
 * Connects the views of the homework grading screen to the fields of a TeacherCheckActivity and
 * releases them again. The constructor looks up each view by layout id under the given root, casts
 * it to the field's declared type and assigns it. The back icon and the submit button also get
 * debounced click listeners that both call the activity's onClick, which tells them apart by view
 * id. unbind clears the activity's fields and detaches those two listeners, and may run only once.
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
import com.pelnetro.platforms.base.widget.NoScrollGridView;

/**
 * Provides unbinding for {@link TeacherCheckActivity}
 */
public class TeacherCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private TeacherCheckActivity target;

  /**
   * Held only so unbind can remove the listeners from the two clickable views.
   */
  private View ivBackView;
  private View btnDoView;

  @UiThread
  public TeacherCheckActivity_ViewBinding(TeacherCheckActivity target) {
    // Defaults the search root to the window's decor view, so all ids must exist in the content
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCheckActivity_ViewBinding(final TeacherCheckActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first so one reference serves both the field
    // cast and the listener; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.et_defen = Utils.findRequiredViewAsType(source, R.id.et_defen, "field 'et_defen'", EditText.class);
    target.mTvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'mTvDefen'", TextView.class);
    target.Etpingyu = Utils.findRequiredViewAsType(source, R.id.et_pingyu, "field 'Etpingyu'", TextView.class);
    target.tv_zhuantai = Utils.findRequiredViewAsType(source, R.id.tv_zhuantai, "field 'tv_zhuantai'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.pingyu = Utils.findRequiredViewAsType(source, R.id.pingyu, "field 'pingyu'", TextView.class);
    target.mNoscroll = Utils.findRequiredViewAsType(source, R.id.noscroll, "field 'mNoscroll'", NoScrollGridView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mZhenwen = Utils.findRequiredViewAsType(source, R.id.tv_zhengwen, "field 'mZhenwen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_do, "field 'mBtnDo' and method 'onClick'");
    target.mBtnDo = Utils.castView(view, R.id.btn_do, "field 'mBtnDo'", Button.class);
    btnDoView = view;
    // Debouncing ignores repeat clicks in quick succession, so a fast double tap on submit reaches
    // onClick once.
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
    TeacherCheckActivity target = this.target;
    // Reading and clearing target before nulling the fields means a repeated unbind throws instead
    // of writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mTvName = null;
    target.mTvComment = null;
    target.mImage = null;
    target.et_defen = null;
    target.mTvDefen = null;
    target.Etpingyu = null;
    target.tv_zhuantai = null;
    target.mTvContent = null;
    target.pingyu = null;
    target.mNoscroll = null;
    target.mTvTime = null;
    target.mZhenwen = null;
    target.mBtnDo = null;

    // Removing the listeners drops the anonymous objects that hold the activity as their final
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDoView.setOnClickListener(null);
    btnDoView = null;
  }
}
