/*
 * Shows a short toast from code that has no activity, using the application Context held by
 * BaseApplication.
 */
package com.pelnetro.platforms.base.uitls;

import android.widget.Toast;

import com.pelnetro.platforms.base.BaseApplication;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
