/*
 * Shows one test per NotesBean, with its introduction, formatted creation time and score, and
 * opens StartAnswerActivity with the test id when tv_into is tapped.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.ui.activity.StartAnswerActivity;
import com.pelnetro.platforms.ui.bean.NotesBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<NotesBean, BaseViewHolder> {

    public TestAdapter(int layoutResId, @Nullable List<NotesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotesBean item) {
        helper.setText(R.id.tv_name,item.getSjIntroduction());
        helper.setText(R.id.tv_time, DateUtil.getDateToString(item.getCreateTime()));
        // Joining the score to an empty string turns it into text before it is set on
        // tv_test_type.
        helper.setText(R.id.tv_test_type,""+item.getSjScore());
        // item is final so the listener can reach its id when tapped.
        helper.setOnClickListener(R.id.tv_into, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartAnswerActivity.toActivity(mContext,item.getId());
            }
        });


    }
}
