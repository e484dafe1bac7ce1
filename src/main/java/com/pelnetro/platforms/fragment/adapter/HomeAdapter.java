/*
 * Binds a list of NoticeBean items to rows through BaseQuickAdapter, putting each notice's
 * tzNotice text into the view with id tv_name.
 */
package com.pelnetro.platforms.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.fragment.bean.NoticeBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    /**
     * The caller picks the row layout through layoutResId, and that layout must contain a tv_name
     * view.
     */
    public HomeAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_name,item.getTzNotice());
    }
}
