/*
 * Shows one assignment per NotesBean with its catalog name, title and creation time formatted by
 * DateUtil; rows get no click handling here.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.ui.bean.NotesBean;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<NotesBean, BaseViewHolder> {

    public WorkAdapter(int layoutResId, @Nullable List<NotesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotesBean item) {
         helper.setText(R.id.tv_name,item.getCatalogName());
        // The title goes to tv_test_title, while tv_name holds the catalog name.
        helper.setText(R.id.tv_test_title,item.getTitle());
        helper.setText(R.id.tv_time, DateUtil.getDateToString(item.getCreateTime()));


    }
}
