/*
 * Renders the top level of the catalog tree and highlights one selected row with a white
 * background and a visible view_tiao marker.
 */
package com.pelnetro.platforms.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.bean.ThreeItemBean;

public class TreeParentAdapter extends BaseQuickAdapter<ThreeItemBean.DataBean, BaseViewHolder> {

    /**
     * Position of the highlighted row; 0 highlights the first row until setSelected changes it,
     * and an out-of-range value highlights none.
     */
    private  int selected=0;

    public TreeParentAdapter( int layoutResId) {
        super(layoutResId);
    }

    public  void  setSelected(int selected){
        this.selected=selected;
        // Rebinds every row so the previously selected row loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeItemBean.DataBean item) {
        if(selected==helper.getPosition()){
            helper.setBackgroundColor(R.id.rl_bg, Color.WHITE);
            helper.setVisible(R.id.view_tiao,true);
        }else{
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.item_bg));
            helper.setVisible(R.id.view_tiao,false);

        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
