/*
 * Binds video list rows to a title and a cover image whose URL is RetrofitHelper.BaseUrl followed
 * by the item's cover path.
 */
package com.pelnetro.platforms.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.ShixunVideoBean;

public class ShixunVideoListAdapter extends BaseQuickAdapter<ShixunVideoBean.DataBean.ListBean, BaseViewHolder> {

    public ShixunVideoListAdapter(int layoutResId) {
        // Takes only the layout id, so rows are supplied later through the BaseQuickAdapter's own
        // data methods.
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShixunVideoBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getVname());
        ImageView view = helper.getView(R.id.iv_preview);
        Glide.with(mContext).load(RetrofitHelper.BaseUrl+item.getVcoverimg()).into(view);
    }
}
