/*
 * Lists the top-level FiveItemBean.DataBean entries by name and marks at most one of them with the
 * iv_jiantou arrow.
 */
package com.pelnetro.platforms.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeOneAdapter extends BaseQuickAdapter<FiveItemBean.DataBean, BaseViewHolder> {
    public FiveTreeOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    private int selected = -1;

    @Override
    protected void convert(BaseViewHolder helper, FiveItemBean.DataBean item) {


        // Both branches set visibility, so a recycled row never keeps the arrow from an earlier
        // position.
        if (selected == helper.getPosition()) {
            helper.setVisible(R.id.iv_jiantou, true);
        } else {
            helper.setVisible(R.id.iv_jiantou, false);
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    /**
     * Any value outside the list's positions, such as -1, hides the arrow on every row; all rows
     * are redrawn.
     */
    public void setSelected(int selected) {

        this.selected = selected;
        notifyDataSetChanged();
    }

}
