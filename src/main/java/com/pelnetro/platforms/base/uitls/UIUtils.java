/*
 * Reads display metrics through the application Context, so it can be called from anywhere once
 * BaseApplication's onCreate has run.
 */
package com.pelnetro.platforms.base.uitls;

import com.pelnetro.platforms.base.BaseApplication;

public class UIUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
