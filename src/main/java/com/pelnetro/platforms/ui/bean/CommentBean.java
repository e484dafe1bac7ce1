/*
 * Wraps a list of CommentItemBean entries that is set and read as a whole.
 */
package com.pelnetro.platforms.ui.bean;

import java.util.List;

public class CommentBean {

    private List<CommentItemBean> list;

    /**
     * Stores the given list reference as is, and getList returns that same reference.
     */
    public void setList(List<CommentItemBean> list) {
        this.list = list;
    }

    public List<CommentItemBean> getList() {
        return list;
    }
}
