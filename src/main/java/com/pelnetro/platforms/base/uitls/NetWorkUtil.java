/*
 * Reports whether the device has an active, connected network, asking ConnectivityManager through
 * the application Context.
 */
package com.pelnetro.platforms.base.uitls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelnetro.platforms.base.BaseApplication;

public class NetWorkUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When no network is active, getActiveNetworkInfo returns null, and that counts as
        // offline.
        return info != null && info.isConnected();
    }
}
