/*
 * Binds practice catalog rows to their name and to an icon loaded from RetrofitHelper.BaseUrl
 * followed by the item's icon path.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.PracticeBean;

import java.util.List;

public class PracticeAdapter extends BaseQuickAdapter<PracticeBean, BaseViewHolder> {

    public PracticeAdapter(int layoutResId, @Nullable List<PracticeBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final PracticeBean item) {
        ImageView view = holder.getView(R.id.im_image);
        // convert runs on each bind, so Glide starts a new load into a recycled ImageView and
        // replaces the image it showed before.
        Glide.with(mContext).load(RetrofitHelper.BaseUrl + item.getCatalogIco()).into(view);
        holder.setText(R.id.tv_name, item.getName());
    }
}
