/*
 * Shows a two-column grid of practice items fetched for the parentid passed in the launching
 * Intent, with pull-to-refresh, load-more and a two-segment switch. init wires the segment
 * control, the refresh listeners and item clicks, then calls autoRefresh, whose listener calls
 * PraticeList. The subscriber there replaces or appends adapter data depending on the page it was
 * asked for. The fields type and page are shared state: a segment change sets type and refreshes,
 * refresh resets page to 1, load-more increments it before asking, and a failed load-more takes it
 * back. Tapping an item opens TrainDetailActivity for that item.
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

public class FiveScreenActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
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

    /**
     * Both markers are passed to PraticeList as loadType. PraticeList chooses between replacing
     * and appending by the page argument, not by this value.
     */
    public int REFRESH = MyApplication.REFRESH;
    public int MORE = 10010;
    PracticeAdapter mAdapter;
    /**
     * type is 1 or 2, set from segment index 0 or 1, and is handed to TrainDetailActivity on item
     * click. page starts at 1 and is read and written by the listeners in init.
     */
    int type = 1;
    int page = 1;
    /**
     * Backing list given to the adapter when it is built; later changes go through adapter methods
     * such as replaceData and addData.
     */
    List<PracticeBean> mPracticeList = new ArrayList<>();
    private String parentid;

    /**
     * Stores Pid under the "parentid" extra, which init reads back and hands to every list
     * request; a null Pid is passed on as is.
     */
    public static void toActivity(Context context,String Pid) {
        Intent intent = new Intent(context,FiveScreenActivity.class);
        intent.putExtra("parentid",Pid);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    public void init() {
        mTitle.setText("我的实训");
        parentid = getIntent().getStringExtra("parentid");
        mRecyclerview.setLayoutManager(new GridLayoutManager(this,2));
        // The guard keeps a single adapter if init runs again, so listeners set on it are not
        // lost.
        if (mAdapter == null) {
            mAdapter = new PracticeAdapter(R.layout.practice_list_item, mPracticeList);
        }
        mRecyclerview.setAdapter(mAdapter);
        mSegmentControlView.setSelectedIndex(0);
        mSegmentControlView.setGradient(false);
        // Index 0 maps to type 1 and index 1 to type 2; any other index leaves type unchanged and
        // starts no reload. Each change calls autoRefresh, so the grid reloads from page 1 through
        // the refresh listener.
        mSegmentControlView.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int newSelectedIndex) {
                switch (newSelectedIndex) {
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
                // Resetting to 1 makes onNext replace the grid instead of appending. Both type
                // branches make the same call, and type only travels as an argument.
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
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so the subscriber sees page > 1 and appends. For
                // example, after the first page a load-more asks with page 2, and if that fails
                // onError sets the field back to 1.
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
                // Reads the tapped item from the adapter's data at position; the type passed is
                // the one for the segment currently selected.
                TrainDetailActivity.toActivity(mActivity,mAdapter.getData().get(position).getCatalogId(),mAdapter.getData().get(position).getName(),type,mAdapter.getData().get(position).getCatalogIco());
            }
        });
        // Runs after every listener is attached, because autoRefresh triggers the refresh listener
        // that makes the first request.
        mRefresh.autoRefresh();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Asks getList for parentid, applies the schedulers from rxSchedulerHelper and registers the
     * subscription through addSubscrebe. The page parameter is final and captured by the
     * subscriber, so results are applied for the page that was asked for even if the field changes
     * meanwhile. It hides the field page, which is why onError writes
     * FiveScreenActivity.this.page.
     */
    public void PraticeList(int loadType, final int page, int type,String parentid) {
        addSubscrebe(RetrofitHelper.getInstance().getList(parentid).compose(RxUtil.<BaseDataBean<BaseListInfoBean<PracticeBean>>>rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<PracticeBean>>>() {
            @Override
            public void onError(Throwable e) {
                // Both kinds of failure show the same message. Only errors other than
                // DataResultException print a stack trace. The indicator is finished, and a failed
                // load-more gives its page back so the next one asks for it again.
                mRefresh.finishRefresh(false);
                mRefresh.finishLoadmore(false);
                if (page > 1) {
                    FiveScreenActivity.this.page = page - 1;
                }
                if (e instanceof DataResultException) {
                    showError("获取失败");
                } else {
                    showError("获取失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(BaseDataBean<BaseListInfoBean<PracticeBean>> bean) {
                // A non-empty result on page 1 replaces the grid and ends the refresh; on a later
                // page it is appended and ends the load-more.
                if (bean.getData().getList().size() > 0) {
                    if (page == 1) {
                        mAdapter.replaceData(bean.getData().getList());
                        mRefresh.finishRefresh(true);
                    }
                    if (page > 1) {
                        mAdapter.addData(bean.getData().getList());
                        mRefresh.finishLoadmore(true);
                    }
                } else {
                    // An empty first page clears the grid; an empty later page keeps the loaded
                    // items. Either way the indicator is finished.
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mRefresh.finishRefresh(true);
                    mRefresh.finishLoadmore(true);
                }

            }
        }));
    }
}
