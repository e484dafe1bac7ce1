/*
 * Lists the third level of the FiveItemBean hierarchy by name, showing the iv_jiantou arrow only
 * on the row at the selected position.
 */
package com.pelnetro.platforms.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeThreeAdapter extends BaseQuickAdapter<FiveItemBean.DataBean.Children2Bean.Children3Bean, BaseViewHolder> {
    public FiveTreeThreeAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * Starts at -1, so no row shows the arrow until setSelected is called.
     */
    private int selected = -1;

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FiveItemBean.DataBean.Children2Bean.Children3Bean item) {
        if (selected == helper.getPosition()) {
            helper.setVisible(R.id.iv_jiantou, true);
        } else {
            helper.setVisible(R.id.iv_jiantou, false);
        }
        helper.setText(R.id.tv_name, item.getName());
    }

    /**
     * Clears the data in place but keeps selected, so the same position is marked again if new
     * items are added.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
