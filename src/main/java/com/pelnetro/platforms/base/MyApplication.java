package com.pelnetro.platforms.base;

/**
 * The application class named in the manifest.
 */
public class MyApplication extends BaseApplication {
    /**
     * Load tag for a refresh, the same value the screens pass.
     */
    public static final int REFRESH = 10086;
}
