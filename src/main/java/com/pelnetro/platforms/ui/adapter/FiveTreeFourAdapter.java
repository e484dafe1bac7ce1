/*
 * Lists the fourth level of the FiveItemBean hierarchy by name, and shows the iv_jiantou arrow on
 * the one row whose position equals selected.
 */
package com.pelnetro.platforms.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeFourAdapter extends BaseQuickAdapter<FiveItemBean.DataBean.Children2Bean.Children3Bean.Children4Bean, BaseViewHolder> {
    public FiveTreeFourAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * -1 marks no row, as no position is negative.
     */
    private int selected = -1;


    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FiveItemBean.DataBean.Children2Bean.Children3Bean.Children4Bean item) {
        if (selected == helper.getPosition()) {
            helper.setVisible(R.id.iv_jiantou, true);
        } else {
            helper.setVisible(R.id.iv_jiantou, false);
        }
        helper.setText(R.id.tv_name, item.getName());

    }

    /**
     * selected is not reset here, so once new data arrives the row at the old position is still
     * marked until setSelected is called.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
