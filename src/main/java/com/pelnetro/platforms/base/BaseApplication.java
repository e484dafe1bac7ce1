package com.pelnetro.platforms.base;

import android.app.Application;

/**
 * Holds the running application, so code without a Context can still reach one.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
