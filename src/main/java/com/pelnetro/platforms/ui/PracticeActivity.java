/*
 * Shows a two-column grid of practice items that the user pages through with pull-to-refresh and
 * load-more, and switches between two kinds of list with a segment control. The fields type and
 * page are the shared state. The segment sets type and starts a refresh, a refresh resets page to
 * 1, and a load-more increments it; each then calls PraticeList with the parentid read from the
 * launching intent. PraticeList sends the request through RetrofitHelper. On the main thread it
 * either replaces the adapter data for page 1 or appends a later page, and it ends the spinner
 * either way. Tapping an item opens TrainDetailActivity with that item's catalog fields and the
 * current type.
 */
package com.pelnetro.platforms.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.uitls.ToastUtils;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.activity.TrainDetailActivity;
import com.pelnetro.platforms.ui.adapter.PracticeAdapter;
import com.pelnetro.platforms.ui.bean.PracticeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.segmentControlView)
    SegmentControlView mSegmentControlView;
    @BindView(R.id.layout_Empty)
    RelativeLayout mLayoutEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    PracticeAdapter mAdapter;
    /**
     * type is the kind of list sent with each request: 1 for the first segment and 2 for the
     * second. It starts at 1 to match segment index 0.
     */
    int type = 1;
    /**
     * page is the 1-based number of the last page requested. A refresh sets it to 1, a load-more
     * increments it before asking, and a failed load-more steps it back.
     */
    int page = 1;
    public int REFRESH = MyApplication.REFRESH;
    public int MORE = 10010;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    /**
     * Backing list handed to the adapter when it is constructed.
     */
    List<PracticeBean> mPracticeList = new ArrayList<>();

    private String parentid;

    private GridLayoutManager mGridLayoutManager;

    /**
     * parentid travels as an intent extra under the key "parentid", which init reads back and
     * passes on with every list request.
     */
    public static void toActivity(Context context,String parentid){
        Intent intent=new Intent(context,PracticeActivity.class);
        intent.putExtra("parentid",parentid);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mTitle.setText("我的实训");

        // This is null if the intent lacks the extra, and it is passed to each request as it is.
        parentid=getIntent().getStringExtra("parentid");

        // The layout manager and adapter are created only once, so a second init call reuses them
        // instead of replacing them.
        if (mGridLayoutManager == null) {
            mGridLayoutManager=new GridLayoutManager(PracticeActivity.this,2);
        }
        mRecyclerview.setLayoutManager(mGridLayoutManager);
        if (mAdapter == null) {
            mAdapter = new PracticeAdapter(R.layout.practice_list_item, mPracticeList);
        }
        mRecyclerview.setAdapter(mAdapter);

        // Index 0 matches the initial type of 1, so the highlighted segment and the first
        // automatic refresh agree.
        mSegmentControlView.setSelectedIndex(0);
        mSegmentControlView.setGradient(false);
        // Switching segment changes type and then triggers a refresh, which starts the new kind of
        // list again at page 1.
        mSegmentControlView.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int position) {
                switch (position) {
                    case 0:
                        type = 1;
                        mRefresh.autoRefresh();
                        break;
                    case 1:
                        type = 2;
                        mRefresh.autoRefresh();
                        break;
                }
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so its response replaces the grid instead
                // of being appended to it.
                page = 1;
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        PraticeList(REFRESH, page, type,parentid);
                        break;
                    case 2:
                        PraticeList(REFRESH, page, type,parentid);
                        break;
                }
            }

        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. For example, with pages 1 and 2 shown,
                // load-more asks for 3, and if that fails onError sets the field back to 2.
                page++;
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        PraticeList(MORE, page, type,parentid);
                        break;
                    case 2:
                        PraticeList(MORE, page, type,parentid);
                        break;
                }
            }
        });
        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the item passed is the one in
                // the tapped cell; type tells the detail screen which segment it came from.
                TrainDetailActivity.toActivity(mActivity, mAdapter.getData().get(position).getCatalogId(), mAdapter.getData().get(position).getName(), type,mAdapter.getData().get(position).getCatalogIco());
            }
        });
        // The listeners are set before this first refresh, so it runs the onRefresh handler and
        // loads page 1.
        mRefresh.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

    /**
     * The callbacks use the parameter page, not the field, so a later increment of the field does
     * not change how this response is handled.
     */
    public void PraticeList(final int loadType, final int page, int type, String parentId) {

        addSubscrebe(RetrofitHelper.getInstance().PraticeList(page, type,parentId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<PracticeBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both branches show the same message. The spinner is finished, and a
                        // failed load-more gives its page back so the next one asks for it again.
                        mRefresh.finishRefresh(false);
                        mRefresh.finishLoadmore(false);
                        if (page > 1) {
                            PracticeActivity.this.page = page - 1;
                        }
                        if (e instanceof DataResultException) {

                            showError("获取失败");
                        } else {
                            showError("获取失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<PracticeBean>> baseDataBean) {

                        // Page 1 replaces the whole list, even with an empty result, which clears
                        // a grid left from the other segment. A later page is appended, and an
                        // empty later page only shows a notice.
                        if (page == 1) {
                            mAdapter.replaceData(baseDataBean.getData().getList());
                        } else {
                            if (baseDataBean.getData().getList().size() > 0) {
                                mAdapter.addData(baseDataBean.getData().getList());

                            } else {
                                ToastUtils.showShort("暂无内容");
                            }
                        }
                        // Both spinners are finished because the same handler serves refresh and
                        // load-more.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadmore();
                    }

                }));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }


}
