/*
 * Declares the callbacks a view implements to show the loading, empty, error and content states.
 */
package com.pelnetro.platforms.base.view;

public interface BaseView {
    /**
     * 显示加载中状态
     */
    void showLoading();

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 显示错误状态
     */
    void showError();

    /**
     * 显示内容状态
     */
    void LoadingSuccess();

}
