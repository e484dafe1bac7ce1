/*
 * Shows the DataBean list handed over by the caller in a two-column grid, and opens a tapped entry
 * in DanMuVideoActivity. Callers start it through toActivity, which stores the list as a
 * Serializable extra under the key "datas". init reads that list back and hands it to
 * YyShixunVideoListAdapter, and the item click listener turns the chosen entry into the extras the
 * video screen reads. The back arrow, wired by the generated binding, finishes the activity.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.adapter.YyShixunVideoListAdapter;
import com.pelnetro.platforms.ui.bean.YuyinResultBean;

import java.util.ArrayList;

public class YuyinCourseActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private YyShixunVideoListAdapter mListAdapter;
    ArrayList<YuyinResultBean.DataBean> mDatas;

    /**
     * The list travels as a Serializable, so each DataBean in it must be serializable as well, or
     * storing the extras fails.
     */
    public static void toActivity(Context context, ArrayList<YuyinResultBean.DataBean> datas) {
        Intent intent = new Intent(context, YuyinCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", datas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_back, title and recyclerview, because the generated binding
        // looks each of them up as required.
        return R.layout.activity_my_test_list;
    }

    @Override
    public void init() {
        mTitle.setText("搜索结果");
        // Unchecked cast; the value is null when the activity is started without the "datas"
        // extra.
        mDatas = (ArrayList<YuyinResultBean.DataBean>) getIntent().getSerializableExtra("datas");

        mListAdapter = new YyShixunVideoListAdapter(R.layout.item_video_list);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerview.setAdapter(mListAdapter);
        mListAdapter.addData(mDatas);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(YuyinCourseActivity.this, DanMuVideoActivity.class);
                // Values come from the adapter's current data at the tapped position, not from
                // mDatas. vurl is appended to BaseUrl as-is, and both ids are turned into strings
                // by concatenation.
                intent.putExtra("url", RetrofitHelper.BaseUrl + mListAdapter.getData().get(position).getVurl());
                intent.putExtra("title", mListAdapter.getData().get(position).getVname());
                intent.putExtra("catalogId", "" + mListAdapter.getData().get(position).getVclassid());
                intent.putExtra("id", "" + mListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
