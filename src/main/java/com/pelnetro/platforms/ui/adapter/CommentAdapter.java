/*
 * Shows TestDetailBean entries as a numbered list of their content, with the list supplied at
 * construction.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.TestDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TestDetailBean, BaseViewHolder> {
    List<TestDetailBean> mTestDetailBeans = new ArrayList<>();
    String data = "";


    public CommentAdapter(int layoutResId, @Nullable List<TestDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestDetailBean item) {
        // Addition runs before concatenation: position 0 gives 1 and then "1.", so the first row
        // reads "1." followed by the content.
        helper.setText(R.id.tv_name, helper.getPosition() + 1 + "." + item.getStContent());
        
    }


}
