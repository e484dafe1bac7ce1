package com.pelnetro.platforms.base.bean;

import java.util.List;

/**
 * Response whose payload is a bare list.
 */
public class DataInfo<T> {
    private String code;
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
