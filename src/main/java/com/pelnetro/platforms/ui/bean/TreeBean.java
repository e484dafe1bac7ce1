package com.pelnetro.platforms.ui.bean;

import java.util.List;

/**
 * Knowledge-tree images of a catalog, as paths relative to the upload base.
 */
public class TreeBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
