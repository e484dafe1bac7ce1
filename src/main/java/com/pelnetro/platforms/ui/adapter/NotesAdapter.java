/*
 * Binds note rows, taking the avatar and name from the logged-in user held by LoginUserBean and
 * the time, title and text from each NotesBean. Every row therefore shows the same author no
 * matter which note it holds.
 */
package com.pelnetro.platforms.ui.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.NotesBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotesAdapter extends BaseQuickAdapter<NotesBean, BaseViewHolder> {

    public NotesAdapter(int layoutResId, @Nullable List<NotesBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NotesBean item) {
        CircleImageView view =  holder.getView(R.id.im_image);
        // The user's icon path is joined to BaseUrl and read from the shared LoginUserBean
        // instance on every bind.
        Glide.with(mContext).load(RetrofitHelper.BaseUrl + LoginUserBean.getInstance().getUserInfoBean().getUserIco())
                .into(view);

        holder.setText(R.id.tv_name, LoginUserBean.getInstance().getUserInfoBean().getUserRelname());
        holder.setText(R.id.tv_time, DateUtil.getDateToString(item.getCreateTime()));
        holder.setText(R.id.tv_title, item.getNoteTitle());
        holder.setText(R.id.tv_comment,item.getNoteText());


    }
}
