/*
 * Binds rows of entries to be marked, showing the id, user name, sex and an action label that
 * opens TeacherCheckActivity for that id. The label reads as mark while both the score and the
 * teacher comment are empty, and as view once either one is filled.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.fragment.bean.NoticeBean;
import com.pelnetro.platforms.ui.activity.TeacherCheckActivity;

import java.util.List;

public class PostListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public PostListAdapter(int layoutResId, @Nullable List<NoticeBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NoticeBean item) {

        holder.setText(R.id.tv_numb, item.getId() + "");
        holder.setText(R.id.tv_name, item.getUserName());

        // Only 1 shows as male; every other value, 0 included, shows as female.
        if (item.getSex() == 1) {
            holder.setText(R.id.tv_sax, "男");
        } else {
            holder.setText(R.id.tv_sax, "女");
        }
        if (item.getFraction().equals("")&&item.getTeacheromment().equals("")){
            holder.setText(R.id.tv_do, "批阅");
        }else{
            holder.setText(R.id.tv_do, "查看");
        }
        // The tap opens the same screen whichever label is shown.
        holder.setOnClickListener(R.id.tv_do, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherCheckActivity.toActivity(mContext, item.getId());
            }
        });
    }
}
