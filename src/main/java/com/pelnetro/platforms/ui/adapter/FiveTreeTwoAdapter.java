/*
 * Lists the second level of the FiveItemBean hierarchy by name, and marks the row at the selected
 * position with the iv_jiantou arrow.
 */
package com.pelnetro.platforms.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeTwoAdapter extends BaseQuickAdapter<FiveItemBean.DataBean.Children2Bean, BaseViewHolder> {
    public FiveTreeTwoAdapter(int layoutResId) {
        super(layoutResId);
    }


    private int selected = -1;

    /**
     * The whole list is redrawn so that both the previously marked row and the new one update.
     */
    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FiveItemBean.DataBean.Children2Bean item) {
        if (selected == helper.getPosition()) {
            helper.setVisible(R.id.iv_jiantou, true);
        } else {
            helper.setVisible(R.id.iv_jiantou, false);
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    /**
     * Leaves selected unchanged while emptying the data, so a later list marks the same position.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
