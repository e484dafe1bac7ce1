/*
 * Binds each CloudStorageBean to one row through BaseQuickAdapter's convert callback, which runs
 * again whenever a row is reused for another item.
 */
package com.pelnetro.platforms.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.CloudStorageBean;

/**
 * Lists stored resources with their name and creation time. The preview button opens the resource
 * in x5WebUrlActivity.
 */
public class CloudStorageAdapter extends BaseQuickAdapter<CloudStorageBean, BaseViewHolder> {

    public CloudStorageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudStorageBean item) {
        helper.setText(R.id.tv_title, item.getResourceName());
        helper.setText(R.id.tv_time,item.getCreateTimeStr());
        // The listener is replaced on every bind, so a recycled row always previews the item it
        // currently shows.
        helper.getView(R.id.btn_yulan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resource path is appended to BaseUrl with no separator added.
                x5WebUrlActivity.toActivity(mContext, RetrofitHelper.BaseUrl + item.getResourcePath());
            }
        });
    }
}
