/*
 * Lists NotesBean items for the id in the arguments, with pull-to-refresh and paging. init builds
 * the MyTestPresenter and TestAdapter, sets two listeners that request page 1 or the next page,
 * and triggers the first refresh. The presenter answers through MyTestView: TestList replaces or
 * appends data, LoadType ends the matching indicator, Subscrebe hands subscriptions to the base
 * class, and showEmpty swaps the list for the empty layout.
 */
package com.pelnetro.platforms.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseFragment;
import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.ui.adapter.TestAdapter;
import com.pelnetro.platforms.ui.bean.NotesBean;
import com.pelnetro.platforms.ui.presenter.MyTestPresenter;
import com.pelnetro.platforms.ui.view.MyTestView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class TestFragment extends BaseFragment implements MyTestView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_Empty)
    RelativeLayout layout_Empty;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;


    Unbinder unbinder;
    /**
     * Load-type tags; the presenter hands the tag back so TestList and LoadType can tell a refresh
     * from a load-more.
     */
    public int REFRESH = MyApplication.REFRESH;
    public int MORE = 10010;
    /**
     * Reset to 1 on refresh and incremented before each load-more request.
     */
    private int page = 1;
    private List<NotesBean> mList = new ArrayList<>();

    private MyTestPresenter mMyTestPresenter;

    private TestAdapter mTestAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void init() {
        // A missing id gives 0, but the arguments themselves must be set or getArguments() returns
        // null.
        int id = getArguments().getInt("id", 0);
        mMyTestPresenter = new MyTestPresenter(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is reused when the view is rebuilt, since the fragment's fields outlive its
        // views.
        if (mTestAdapter == null) {
            mTestAdapter = new TestAdapter(R.layout.layout_test_list, mList);
        }
        mRecyclerview.setAdapter(mTestAdapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The id is captured from init; every refresh starts again at page 1.
                mMyTestPresenter.testList(REFRESH, page, id);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                mMyTestPresenter.testList(MORE, page, id);
            }
        });
        mRefresh.autoRefresh();
    }


    @Override
    public void TestList(List<NotesBean> Mlist, int LoadType) {
        if (LoadType == REFRESH) {
            // Refresh replaces all rows; load-more appends the new page after the existing ones.
            mTestAdapter.replaceData(Mlist);
        } else {
            mTestAdapter.addData(Mlist);
        }
    }


    @Override
    public void LoadingSuccess() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void Subscrebe(Subscription subscription) {
        // Registered through BaseFragment's addSubscrebe.
        addSubscrebe(subscription);
    }

    @Override
    public void LoadType(int LoadType) {
        // The indicator ended matches the kind of load the tag reports.
        if (LoadType == REFRESH) {
            mRefresh.finishRefresh(true);
        } else {
            mRefresh.finishLoadmore(true);
        }
    }

    @Override
    public void showEmpty() {
        // The refresh layout is hidden as well, and nothing in this class shows these views again.
        layout_Empty.setVisibility(View.VISIBLE);
        mRecyclerview.setVisibility(View.GONE);
        mRefresh.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
