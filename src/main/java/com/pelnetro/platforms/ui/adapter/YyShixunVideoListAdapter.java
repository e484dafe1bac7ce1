/*
 * Shows one video per YuyinResultBean.DataBean with its vname as the title and its cover image
 * loaded by Glide; rows have no click handling here.
 */
package com.pelnetro.platforms.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.YuyinResultBean;

public class YyShixunVideoListAdapter extends BaseQuickAdapter<YuyinResultBean.DataBean, BaseViewHolder> {

    public YyShixunVideoListAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuyinResultBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getVname());
        ImageView previewImgIv = helper.getView(R.id.iv_preview);
        // The cover path is joined directly to RetrofitHelper.BaseUrl to form the image URL.
        Glide.with(mContext).load(RetrofitHelper.BaseUrl+item.getVcoverimg()).into(previewImgIv);

    }
}
