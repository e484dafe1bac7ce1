/*
 * Shows one image per relative path string, loading it with Glide from the server base URL and
 * opening PhotoPreviewActivity with the full URL when the image is tapped.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.PhotoPreviewActivity;

public class TreeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TreeImgAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is a path joined directly to RetrofitHelper.BaseUrl, so "a.png" becomes
        // BaseUrl followed by "a.png" with no separator added.
        final String imgUrl = RetrofitHelper.BaseUrl + item;
        ImageView imgView = helper.getView(R.id.img);
        Glide.with(mContext).load(imgUrl).into(imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
                intent.putExtra("url",imgUrl);
                mContext.startActivity(intent);
            }
        });


    }
}
