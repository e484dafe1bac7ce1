/*
 * A screen-wide dialog anchored at the bottom, built on BaseDialog, whose hooks getView, getWidth,
 * getGravity and getDialogStyleId supply its layout, size, position and style. The send button
 * trims the typed text. If nothing is left, it shows a toast and the dialog stays open; otherwise
 * it dismisses first and then hands the text to the listener set through setmOnTextSendListener.
 */
package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.UIUtils;

/**
 * Input box for a reply. Send hands the text to the listener and closes; empty text is refused.
 */
public class SendMesDialog extends BaseDialog {
    /**
     * Optional: when it is null, a send still closes the dialog but the text goes nowhere.
     */
    private OnTextSendListener mOnTextSendListener;

    public SendMesDialog(Context context) {
        super(context);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send_mes, null, false);
        final EditText input = view.findViewById(R.id.et_input);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty; for example "  " becomes ""
                // and is refused.
                String msg = input.getText().toString().trim();
                if (msg.isEmpty()) {
                    Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        return UIUtils.getScreenWidth();
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }

    @Override
    public int getGravity() {
        return android.view.Gravity.BOTTOM;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
