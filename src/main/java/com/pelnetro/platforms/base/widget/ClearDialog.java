/*
 * Shows a non-cancelable confirmation dialog at 80% of screen width with two buttons. Each button
 * dismisses the dialog and then posts a ClearEvent on the shared RxBus. The event string tells
 * subscribers which button was pressed: "got" for tv_go and "out" for tv_out.
 */
package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.uitls.UIUtils;
import com.pelnetro.platforms.ui.event.ClearEvent;

public class ClearDialog  extends BaseDialog {


    public ClearDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        LayoutInflater inflater = LayoutInflater.from(context);
         View view = inflater.inflate(R.layout.dialog_clear_show, null, false);


        TextView tv_out = view.findViewById(R.id.tv_out);
        TextView tv_go = view.findViewById(R.id.tv_go);
        // Back presses no longer close the dialog; the two buttons dismiss it.
        setCancelable(false);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearDialog.this.dismiss();
                // Dismissing before posting means subscribers run with the dialog already closing.
                RxBus.getDefault().post(new ClearEvent("got"));
            }
        });
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearDialog.this.dismiss();
                RxBus.getDefault().post(new ClearEvent("out"));
            }
        });

        return view;
    }

    @Override
    public int getWidth() {
        // On a screen 1080 pixels wide this gives (int)864.0, which is 864 pixels.
        return  (int)(UIUtils.getScreenWidth() * 0.8);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }
}
