/*
 * Shows a non-cancelable exit prompt at 80% of screen width, reusing the clear-dialog layout.
 * tv_go only dismisses. tv_out dismisses and posts an ExtiEvent on RxBus for subscribers to act
 * on. show fills in the info text after the base class displays the dialog.
 */
package com.pelnetro.platforms.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.uitls.UIUtils;
import com.pelnetro.platforms.ui.event.ExtiEvent;

public class ExtiDialog  extends BaseDialog {


    private TextView mTv_info;

    public ExtiDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView() {
        LayoutInflater inflater = LayoutInflater.from(context);
         View view = inflater.inflate(R.layout.dialog_clear_show, null, false);

        TextView tv_out = view.findViewById(R.id.tv_out);
        // Kept in a field because show writes its text later.
        mTv_info = view.findViewById(R.id.tv_info);
        TextView tv_go = view.findViewById(R.id.tv_go);
        setCancelable(false);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtiDialog.this.dismiss();
            }
        });
        tv_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtiDialog.this.dismiss();
                RxBus.getDefault().post(new ExtiEvent());
            }
        });

        return view;
    }

    @Override
    public void show() {
        // mTv_info is assigned only in getView, so this line needs getView to have run by the time
        // super.show returns; otherwise the field is null.
        super.show();
        mTv_info.setText("是否退出");

    }

    @Override
    public int getWidth() {
        return  (int)(UIUtils.getScreenWidth() * 0.8);
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }
}
