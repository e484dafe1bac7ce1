package com.pelnetro.platforms.ui.bean;

/**
 * A stored file: its name, its formatted time and its path relative to the upload base.
 */
public class CloudStorageBean {
    private String resourceName;
    private String createTimeStr;
    private String resourcePath;

    public String getResourceName() {
        return resourceName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getResourcePath() {
        return resourcePath;
    }
}
