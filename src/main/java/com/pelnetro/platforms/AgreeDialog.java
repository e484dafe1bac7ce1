/*
 * Builds the first-use agreement dialog on top of BaseDialog. getView inflates the shared
 * clear-show layout, fills it with the agreement text and labels the two buttons. Each button
 * dismisses the dialog and then posts a UserEvent on RxBus for whoever waits on the answer. The
 * window is 80% of the screen width.
 */
package com.pelnetro.platforms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.uitls.UIUtils;
import com.pelnetro.platforms.base.widget.BaseDialog;

/**
 * The agreement asked on first use. Only its two buttons close it; each posts a UserEvent, "agree"
 * for accept and "out" for refuse.
 */
public class AgreeDialog extends BaseDialog {

    public AgreeDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_show, null, false);
        ((TextView) view.findViewById(R.id.tv_info)).setText(R.string.agreement_text);
        TextView tv_go = view.findViewById(R.id.tv_go);
        TextView tv_out = view.findViewById(R.id.tv_out);
        // The ids don't follow the labels: tv_out is the accept button and tv_go the refuse
        // button, as the events posted below show.
        tv_out.setText("同意");
        tv_go.setText("不同意");
        // This works only because show() creates the Dialog before it calls getView. It blocks
        // Back and outside taps, so the user must answer.
        setCancelable(false);
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first because RxBus delivers on the posting thread, so a
                // subscriber that reacts, for example by finishing the activity, finds the dialog
                // already gone.
                dismiss();
                RxBus.getDefault().post(new UserEvent("agree"));
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                RxBus.getDefault().post(new UserEvent("out"));
            }
        });
        return view;
    }

    @Override
    public int getWidth() {
        // On a 1080 px wide screen this gives 864 px; the cast drops any fraction.
        return (int) (UIUtils.getScreenWidth() * 0.8);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }
}
