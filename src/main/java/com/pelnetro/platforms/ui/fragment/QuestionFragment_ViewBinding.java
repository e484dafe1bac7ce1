/*
 * Connects QuestionFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each id, assigns the fields and
 * routes clicks on the two tab buttons and the send button to target.onClick. The three clickable
 * views are kept so unbind can detach their listeners. unbind works once: it clears target first,
 * so a second call throws.
 */
package com.pelnetro.platforms.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.widget.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; null after unbind, which is how a repeated unbind is detected.
     */
    private QuestionFragment target;

    /**
     * My-ask tab button, kept so unbind can remove its listener.
     */
    private View view7f0a0116;

    /**
     * All-ask tab button, kept so unbind can remove its listener.
     */
    private View view7f0a00dc;

    /**
     * Send button, kept so unbind can remove its listener.
     */
    private View view7f0a00d9;

    @UiThread
    public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mMaxNumb = Utils.findRequiredViewAsType(source, R.id.max_numb, "field 'mMaxNumb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_my_ask, "field 'mMyask' and method 'onClick'");
        target.mMyask = Utils.castView(view, R.id.btn_my_ask, "field 'mMyask'", TextView.class);
        view7f0a0116 = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
        // clicks, before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_ask, "field 'mAllask' and method 'onClick'");
        target.mAllask = Utils.castView(view, R.id.btn_all_ask, "field 'mAllask'", TextView.class);
        view7f0a00dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvInputNumb = Utils.findRequiredViewAsType(source, R.id.tv_input_numb, "field 'mTvInputNumb'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'mEtContent'", EditText.class);
        target.mFeedbackActRv = Utils.findRequiredViewAsType(source, R.id.feedback_act_rv, "field 'mFeedbackActRv'", GridViewForScrollView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // The send button has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view7f0a00d9 = view;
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
        QuestionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so a later call fails at the check above.
        this.target = null;

        target.mMaxNumb = null;
        target.mMyask = null;
        target.mAllask = null;
        target.mTvInputNumb = null;
        target.mEtContent = null;
        target.mFeedbackActRv = null;
        target.mRecyclerview = null;
        target.mRefresh = null;

        // Listeners are removed so the views no longer refer back to the fragment.
        view7f0a0116.setOnClickListener(null);
        view7f0a0116 = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a00d9.setOnClickListener(null);
        view7f0a00d9 = null;
    }
}
