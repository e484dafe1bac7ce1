/*
 * Shows one paper's wrong answers in a list. init builds the RecyclerView with an empty
 * WrongAdapter and registers with the default EventBus last; onWrongList then fills the adapter
 * from the sticky list, and onDestroy unregisters so the finished screen gets no later lists.
 */
package com.pelnetro.platforms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.ui.adapter.WrongAdapter;
import com.pelnetro.platforms.ui.bean.WrongPageBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The wrong answers of one paper, received as the sticky list posted before this screen starts.
 */
public class WrongPageDetailActivity extends BaseActivity {
    private WrongAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_detail;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("错题详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongAdapter(R.layout.item_wrong);
        list.setAdapter(mAdapter);
        // Must come after mAdapter is set: sticky events are delivered during register itself, so
        // an earlier call would reach onWrongList with a null adapter.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onWrongList(List<WrongPageBean.DataBean.List1Bean> list) {
        mAdapter.replaceData(list);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps the bus from holding this finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
