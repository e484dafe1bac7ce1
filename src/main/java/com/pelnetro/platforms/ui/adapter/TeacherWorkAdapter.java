/*
 * Fills one teacher assignment row per GuidanceBean with fixed labels, the catalog name, a
 * formatted creation time and the class name, and makes the tv_look button open
 * TeacherPostActivity for that row's id.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.ui.activity.TeacherPostActivity;
import com.pelnetro.platforms.ui.bean.GuidanceBean;

import java.util.List;

public class TeacherWorkAdapter extends BaseQuickAdapter<GuidanceBean, BaseViewHolder> {

    public TeacherWorkAdapter(int layoutResId, @Nullable List<GuidanceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GuidanceBean item) {
        helper.setVisible(R.id.tv_image,false);
        helper.setText(R.id.tv_name,item.getCatalogName());
        helper.setText(R.id.name,"【课程名称:】");
        helper.setText(R.id.time,"【班级】:");
        helper.setText(R.id.type,"【截止日期】:");
        // tv_type gets the creation time formatted by DateUtil, and tv_time gets the class name.
        helper.setText(R.id.tv_type, DateUtil.getDateToString(item.getCreateTime()));
        helper.setText(R.id.tv_time, item.getClassName());
        // Status "1" and any other status set the same caption on tv_look.
        if(item.getStatus().equals("1")){
            helper.setText(R.id.tv_look,"查看");

        }else {
            helper.setText(R.id.tv_look,"查看");

        }
        // The listener captures the final item, so a tap passes that row's id.
        helper.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherPostActivity.toActivity(mContext,item.getId());
            }
        });


    }
}
