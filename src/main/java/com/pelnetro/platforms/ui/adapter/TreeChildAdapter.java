/*
 * Renders the middle level of a three-level catalog tree: each ChildrenBeanX row shows its name
 * and hosts a nested vertical list of its own children, drawn by TreeChildThreeAdapter.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;

public class TreeChildAdapter extends BaseQuickAdapter<ThreeItemBean.DataBean.ChildrenBeanX, BaseViewHolder> {

    private TreeChildThreeAdapter mTreeChildThreeAdapter;

    public TreeChildAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThreeItemBean.DataBean.ChildrenBeanX item) {
        // A new nested adapter is made on each bind, so the field only refers to the one for the
        // row bound last.
        mTreeChildThreeAdapter = new TreeChildThreeAdapter(R.layout.item_tree_left);
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView rv = helper.getView(R.id.recyclerview);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mTreeChildThreeAdapter);
        mTreeChildThreeAdapter.replaceData(item.getChildren());

    }

}
