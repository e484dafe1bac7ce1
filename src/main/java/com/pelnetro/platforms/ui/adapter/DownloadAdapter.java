/*
 * Shows OkGo download tasks, one row each, with a title, a preview image, a progress bar and a
 * state label. The title and the image path come from the task's extra1 and extra2 fields, so
 * whoever creates a task must fill both.
 */
package com.pelnetro.platforms.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.http.RetrofitHelper;

public class DownloadAdapter extends BaseQuickAdapter<Progress, BaseViewHolder> {
    public DownloadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Progress item) {


        // toString is called on extra1, so a task with no extra1 throws here.
        helper.setText(R.id.tv_title, item.extra1.toString());
        ImageView mIvPreview = helper.getView(R.id.iv_preview);
        Glide.with(mContext).load(RetrofitHelper.BaseUrl + item.extra2).into(mIvPreview);
        ProgressBar mProgress = helper.getView(R.id.progress);
        // fraction runs from 0 to 1 and is scaled to a percentage: 0.456 becomes 45.6 and rounds
        // to 46.
        mProgress.setProgress(Math.round(item.fraction * 100));

        // Statuses 0 to 5 each set the button text, so a reused row never keeps another task's.
        if (item.status == 0) {
            helper.setText(R.id.btn_state, "下载");
        }
        if (item.status == 1) {
            helper.setText(R.id.btn_state, "等待中");
        }
        if (item.status == 2) {
            helper.setText(R.id.btn_state, "下载中");
        }
        if (item.status == 3) {
            helper.setText(R.id.btn_state, "暂停");
        }
        if (item.status == 4) {
            helper.setText(R.id.btn_state, "下载失败");
        }
        if (item.status == 5) {
            helper.setText(R.id.btn_state, "已完成");
        }


    }

}
