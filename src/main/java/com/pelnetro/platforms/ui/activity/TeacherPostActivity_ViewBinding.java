/*
 * Links TeacherPostActivity's annotated view fields to views in its layout, sends back-button taps
 * to its onClick, and undoes these links in unbind. The one-argument constructor looks views up in
 * the activity's decor view, and the two-argument one does the actual lookups. unbind may run only
 * once, because a second call finds target null and throws.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.widget.EmptyLayout;

public class TeacherPostActivity_ViewBinding implements Unbinder {
    private TeacherPostActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View ivBackView;

    @UiThread
    public TeacherPostActivity_ViewBinding(TeacherPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherPostActivity_ViewBinding(final TeacherPostActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field and method in its message, when the id is
        // missing from source, so the field is never left null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a tap that comes right after another, so a burst of taps
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.mIvBack = null;
        target.mTitle = null;
        target.tv_student = null;
        target.mRecyclerview = null;
        target.ll = null;
        target.mEmptyLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
