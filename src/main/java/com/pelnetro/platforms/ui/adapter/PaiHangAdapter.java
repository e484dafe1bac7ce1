/*
 * Binds ranking rows with rank number, name, score and avatar, and gives the rows at positions 1,
 * 2 and 3 medal images and white rank text. The medal styling is applied per position inside
 * convert.
 */
package com.pelnetro.platforms.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.PaiHangBean;

public class PaiHangAdapter extends BaseQuickAdapter<PaiHangBean.DataBean.RankingBean, BaseViewHolder> {

    public PaiHangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiHangBean.DataBean.RankingBean item) {
        // The medal and white rank text are only ever set, never reset, so views are not reused
        // to keep them off other rows.
        helper.setIsRecyclable(false);
        // The rank shown is the holder's position turned into text, so it follows list order and
        // not any field of the item.
        helper.setText(R.id.tv_paiming, helper.getPosition()+"");
        helper.setText(R.id.tv_name, item.getUserRelname());
        helper.setText(R.id.tv_number,item.getUserScore());
        ImageView view = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(RetrofitHelper.BaseUrl + item.getUserIco()).into(view);
        // Checks positions 1, 2 and 3 in turn; each match sets its own medal image and turns the
        // rank text white, and any other position keeps the layout's defaults.
        if (helper.getAdapterPosition() == 1) {
            helper.setImageResource(R.id.iv_num,R.mipmap.ic_one);
            helper.setTextColor(R.id.tv_paiming, Color.WHITE);
        }
        if (helper.getAdapterPosition() == 2) {
            helper.setImageResource(R.id.iv_num,R.mipmap.ic_two);
            helper.setTextColor(R.id.tv_paiming, Color.WHITE);
        }
        if (helper.getAdapterPosition() == 3) {
            helper.setImageResource(R.id.iv_num,R.mipmap.ic_three);
            helper.setTextColor(R.id.tv_paiming, Color.WHITE);
        }


    }
}
