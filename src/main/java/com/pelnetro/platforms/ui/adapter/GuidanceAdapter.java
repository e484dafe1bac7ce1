/*
 * Binds guidance resources to list rows, showing the name, the formatted creation time and a type
 * label, plus a look button that opens the resource. The item's path is joined to
 * RetrofitHelper.BaseUrl, and the button sends .mp4 resources to VideoActivity and everything else
 * to the x5 web viewer.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.base.uitls.FileUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.VideoActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.GuidanceBean;

import java.util.List;

public class GuidanceAdapter extends BaseQuickAdapter<GuidanceBean, BaseViewHolder> {

    public GuidanceAdapter(int layoutResId, @Nullable List<GuidanceBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GuidanceBean item) {
        holder.setText(R.id.tv_name, item.getRname());
        holder.setText(R.id.tv_time, DateUtil.getDateToString(item.getCreateTime()));
        holder.setOnClickListener(R.id.tv_look, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the text from the first dot to the end is compared, so 'a.mp4' opens the
                // video screen while 'a.b.mp4' yields '.b.mp4' and goes to the web viewer; a path
                // without a dot gives -1 and also goes there.
                int dotIndex = item.getRurl().indexOf(".");
                if (dotIndex >= 0 && item.getRurl().substring(dotIndex, item.getRurl().length()).equals(".mp4")){
                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("url",RetrofitHelper.BaseUrl+item.getRurl());
                    mContext.startActivity(intent);
                }else {
                    x5WebUrlActivity.toActivity(mContext, RetrofitHelper.BaseUrl+item.getRurl());

                }
            }
        });
        // FileUtil.getFilesType sorts the path into codes 1 to 5, each mapped to a label; any
        // other value matches no case and leaves tv_type unchanged.
        switch (FileUtil.getFilesType(mContext,item.getRurl())) {
            case 1:
               holder.setText(R.id.tv_type,"pptx");
                break;
            case 2:
                holder.setText(R.id.tv_type,"doc");
                break;
            case 3:
                holder.setText(R.id.tv_type,"xlsx");
                break;
            case 4:
                holder.setText(R.id.tv_type,"pdf");
                break;
            case 5:
                holder.setText(R.id.tv_type,"video");
                break;
        }

    }
}
