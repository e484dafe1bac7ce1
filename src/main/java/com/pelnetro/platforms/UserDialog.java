/*
 * Read-only view of the agreement. It reuses AgreeDialog's layout and text, hides the second
 * button and turns the first into a close button. Unlike AgreeDialog it never calls
 * setCancelable(false) and posts no event, so Back or an outside tap also closes it.
 */
package com.pelnetro.platforms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.base.uitls.UIUtils;
import com.pelnetro.platforms.base.widget.BaseDialog;

/**
 * Shows the agreement text with a single close button.
 */
public class UserDialog extends BaseDialog {

    public UserDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_show, null, false);
        ((TextView) view.findViewById(R.id.tv_info)).setText(R.string.agreement_text);
        // GONE, unlike INVISIBLE, frees the hidden button's space in the layout.
        view.findViewById(R.id.tv_out).setVisibility(View.GONE);
        TextView tv_go = view.findViewById(R.id.tv_go);
        tv_go.setText("关闭");
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        // Same sizing as AgreeDialog: for example, 720 px of screen gives 576 px.
        return (int) (UIUtils.getScreenWidth() * 0.8);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }
}
