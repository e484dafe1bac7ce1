/*
 * Lists training items in a two-column grid for the parent id passed to toActivity. A segment
 * control switches between two kinds, which are sent to the server as type 1 and type 2. Opening
 * the screen and switching segments both call autoRefresh on the SmartRefreshLayout, whose refresh
 * listener resets page to 1, while the load-more listener increments page. Both listeners call
 * PraticeList with the current page, type and parentid. Its subscriber replaces the rows for page
 * 1, appends later pages and finishes the matching indicator, sharing the page and type fields
 * with the listeners.
 */
package com.pelnetro.platforms.ui.activity;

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
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.PracticeAdapter;
import com.pelnetro.platforms.ui.bean.PracticeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeacherPraActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.segmentControlView)
    SegmentControlView mSegmentControlView;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.layout_Empty)
    RelativeLayout mLayoutEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * REFRESH and MORE tell whether a call comes from a refresh or a load-more, but PraticeList
     * chooses its branch by page number.
     */
    public int REFRESH = MyApplication.REFRESH;
    public int MORE = 10010;
    PracticeAdapter mAdapter;
    private String parentid;
    /**
     * The kind of item requested: 1 for segment index 0 and 2 for index 1. It is also passed to
     * TrainDetailActivity.
     */
    int type = 1;
    /**
     * Page for the next request, starting at 1. Load-more increments it before calling, and
     * onError steps it back when a later page fails.
     */
    int page = 1;
    List<PracticeBean> mPracticeList = new ArrayList<>();

    public static void toActivity(Context context, String parentid) {
        Intent intent = new Intent(context, TeacherPraActivity.class);
        intent.putExtra("parentid", parentid);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mTitle.setText("我的实训");
        parentid=getIntent().getStringExtra("parentid");
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        if (mAdapter == null) {
            mAdapter = new PracticeAdapter(R.layout.practice_list_item, mPracticeList);
        }
        mRecyclerview.setAdapter(mAdapter);
        // This runs before the listener is attached, so it does not start a load of its own, and
        // index 0 matches the initial type of 1.
        mSegmentControlView.setSelectedIndex(0);
        mSegmentControlView.setGradient(false);
        mSegmentControlView.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newIndex) {
                switch (newIndex) {
                    case 0:
                        type = 1;
                        // autoRefresh shows the refresh indicator and fires the refresh listener
                        // below, which reloads from page 1 with the new type.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                switch (type) {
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
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after the first page has loaded, page becomes 2, and PraticeList asks
                // for page 2 with the same type.
                page++;
                switch (type) {
                    case 1:
                        PraticeList(MORE, page, type,parentid);
                        break;
                    case 2:
                        PraticeList(MORE, page, type,parentid);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row by position from the adapter's data, which the last
                // response filled. It passes that row's catalog id, name and icon along with the
                // current type.
                TrainDetailActivity.toActivity(mActivity, mAdapter.getData().get(position).getCatalogId(), mAdapter.getData().get(position).getName(), type,mAdapter.getData().get(position).getCatalogIco());
            }
        });
        // Starts the first load through the refresh listener, with type 1.
        mRefresh.autoRefresh();

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Inside this method, page is the parameter and shadows the field. Page 1 replaces
     * the list and later pages append to it.
     */
    public void PraticeList(int load, int page, int role, String parentId) {
        // The subscriber reads the parameter page, which is fixed when the call is made. A
        // response is therefore handled for the page it asked for, even if the field has changed
        // since.
        addSubscrebe(RetrofitHelper.getInstance().TeacherList(page, role, parentId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<PracticeBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The indicator is finished, and a failed load-more gives its page back
                        // so the next one asks for it again.
                        mRefresh.finishRefresh(false);
                        mRefresh.finishLoadmore(false);
                        // Example: load-more moved the field to 3 and that request failed, so the
                        // field goes back to 2 and the next load-more asks for 3 again.
                        if (page > 1) {
                            TeacherPraActivity.this.page = page - 1;
                        }
                        if (e instanceof DataResultException) {
                            showError("获取失败");
                        } else {
                            showError("获取失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<PracticeBean>> baseListInfoBeanBaseDataBean) {
                        if (baseListInfoBeanBaseDataBean.getData().getList().size() > 0) {
                            if (page == 1) {
                                mAdapter.replaceData(baseListInfoBeanBaseDataBean.getData().getList());
                                // Page 1 ends the pull-to-refresh indicator, while a later page
                                // ends the load-more indicator instead.
                                mRefresh.finishRefresh(true);
                            } else {
                                mAdapter.addData(baseListInfoBeanBaseDataBean.getData().getList());
                                mRefresh.finishLoadmore(true);
                            }
                        } else if (page == 1) {
                            // An empty first page clears the adapter's data and redraws it, so
                            // rows of the previously chosen type do not stay on screen.
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                            mRefresh.finishRefresh(true);
                        } else {
                            // no further page: keep the loaded items
                            mRefresh.finishLoadmore(true);
                        }
                    }
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }
}
