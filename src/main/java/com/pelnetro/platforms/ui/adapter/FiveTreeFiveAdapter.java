/*
 * Lists the fifth and deepest level of the FiveItemBean hierarchy by name only, with no selection
 * arrow, unlike the four other FiveTree adapters.
 */
package com.pelnetro.platforms.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.FiveItemBean;

public class FiveTreeFiveAdapter extends BaseQuickAdapter<FiveItemBean.DataBean.Children2Bean.Children3Bean.Children4Bean.Children5Bean, BaseViewHolder> {
    public FiveTreeFiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FiveItemBean.DataBean.Children2Bean.Children3Bean.Children4Bean.Children5Bean item) {

        helper.setText(R.id.tv_name, item.getName());


    }

    /**
     * Empties the list returned by getData in place and redraws every row.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

}
