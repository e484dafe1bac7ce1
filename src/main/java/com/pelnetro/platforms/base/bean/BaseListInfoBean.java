package com.pelnetro.platforms.base.bean;

import java.util.List;

/**
 * One page of a list.
 */
public class BaseListInfoBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
