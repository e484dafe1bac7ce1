/*
 * Lists wrong-answer pages by name; tapping a page's button hands its question list to
 * WrongPageDetailActivity through a sticky EventBus event and starts that activity.
 */
package com.pelnetro.platforms.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.ui.activity.WrongPageDetailActivity;
import com.pelnetro.platforms.ui.bean.WrongPageBean;

import org.greenrobot.eventbus.EventBus;

public class WrongPagerListAdapter extends BaseQuickAdapter<WrongPageBean.DataBean, BaseViewHolder> {

    public WrongPagerListAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WrongPageBean.DataBean item) {
        helper.setText(R.id.title,item.getName());
        helper.getView(R.id.btn_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sticky because the activity does not exist yet when it is posted;
                // EventBus keeps the latest sticky event per type, so each tap replaces the
                // previous list.
                EventBus.getDefault().postSticky(item.getList1());
                Intent intent = new Intent(mContext,WrongPageDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

    }
}
