package com.pelnetro.platforms.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog built on the first show(): the theme from getDialogStyleId(), the content from
 * getView(), and the window's width and gravity from getWidth() and getGravity().
 */
public abstract class BaseDialog {
    protected Context context;
    private Dialog mDialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    protected abstract View getView();

    public int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogStyleId() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * False blocks both Back and taps outside the dialog.
     */
    public void setCancelable(boolean flag) {
        mDialog.setCancelable(flag);
        mDialog.setCanceledOnTouchOutside(flag);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context, getDialogStyleId());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(getView());
            Window window = mDialog.getWindow();
            window.setLayout(getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
