/*
 * Shows a paged, filterable guidance list for one id taken from the arguments, talking to a
 * GuidancePresenter through the GuidanceView callbacks. init wires the adapter and pull-to-refresh
 * listeners and requests page 1; a refresh resets page to 1 and a load-more increments it, both
 * sending the current type filter. The presenter answers with GuidanceList, which replaces or
 * appends by load type, then LoadType to close the matching indicator, or showEmpty to clear the
 * list. The filter buttons change type and restart loading through autoRefresh.
 */
package com.pelnetro.platforms.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseFragment;
import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.base.widget.EmptyLayout;
import com.pelnetro.platforms.ui.adapter.GuidanceAdapter;
import com.pelnetro.platforms.ui.bean.GuidanceBean;
import com.pelnetro.platforms.ui.presenter.GuidancePresenter;
import com.pelnetro.platforms.ui.view.GuidanceView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class GuidanceFragment extends BaseFragment implements GuidanceView {
    @BindView(R.id.btn_all)
    Button mBtnAll;
    @BindView(R.id.btn_video)
    Button mBtnVideo;
    @BindView(R.id.btn_text)
    Button mBtnText;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private GuidanceAdapter mGuidanceAdapter;
    private GuidancePresenter mGuidancePresenter;
    /**
     * REFRESH is taken from MyApplication and MORE is 10010; the value passed to the presenter
     * comes back in GuidanceList and LoadType, where anything not equal to REFRESH counts as a
     * load-more.
     */
    public static int REFRESH = MyApplication.REFRESH;
    public static int MORE = 10010;
    int page = 1;
    List<GuidanceBean> mGuidanceBeans = new ArrayList<>();
    /**
     * Filter sent with every request: empty for all, "1" for video, "2" for text, as set in
     * onClick.
     */
    String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guidance, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void init() {
        // Requires arguments with an int under "id"; a missing key yields 0. Both listeners below
        // capture this id.
        int mId = getArguments().getInt("id");
        // The adapter is a field, so it is built once and reattached to each new RecyclerView when
        // the view is recreated.
        if (mGuidanceAdapter == null) {
            mGuidanceAdapter = new GuidanceAdapter(R.layout.guidance_item_list, mGuidanceBeans);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mGuidanceAdapter);
        mGuidancePresenter = new GuidancePresenter(this);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mEmptyLayout.setGone();
                // Re-enables load-more, which showEmpty switches off, so a refresh after an empty
                // result can page again.
                mRefresh.setEnableLoadmore(true);
                mGuidancePresenter.getGuidanceData(REFRESH, page, mId, type);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the first load-more after a refresh
                // asks for page 2.
                page++;
                mEmptyLayout.setGone();
                mGuidancePresenter.getGuidanceData(MORE, page, mId, type);
            }
        });
        // The first page is requested directly here, without going through the refresh header,
        // under the filter that the new view's buttons show (全部).
        page = 1;
        type = "";
        mGuidancePresenter.getGuidanceData(REFRESH, page, mId, type);
    }

    @OnClick({R.id.btn_all, R.id.btn_video, R.id.btn_text})
    public void onClick(View view) {
        // Each case sets the filter, gives the pressed button the checked shape with black text,
        // returns the other two to the plain shape with white text, and calls autoRefresh, whose
        // listener resets page to 1 and reloads with the new type.
        switch (view.getId()) {
            case R.id.btn_all:
                type = "";
                mBtnAll.setBackground(getResources().getDrawable(R.drawable.shape_tab_btn_check));
                mBtnAll.setTextColor(Color.BLACK);
                mBtnVideo.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnVideo.setTextColor(Color.WHITE);
                mBtnText.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnText.setTextColor(Color.WHITE);
                mRefresh.autoRefresh();
                break;
            case R.id.btn_video:
                type = "1";
                mBtnAll.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnAll.setTextColor(Color.WHITE);
                mBtnVideo.setBackground(getResources().getDrawable(R.drawable.shape_tab_btn_check));
                mBtnVideo.setTextColor(Color.BLACK);
                mBtnText.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnText.setTextColor(Color.WHITE);
                mRefresh.autoRefresh();
                break;
            case R.id.btn_text:
                type = "2";
                mBtnAll.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnAll.setTextColor(Color.WHITE);
                mBtnVideo.setBackground(getResources().getDrawable(R.drawable.btn_guidance_shape));
                mBtnVideo.setTextColor(Color.WHITE);
                mBtnText.setBackground(getResources().getDrawable(R.drawable.shape_tab_btn_check));
                mBtnText.setTextColor(Color.BLACK);
                mRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void GuidanceList(List<GuidanceBean> guidanceBeans, int loadType) {
        // A refresh swaps the whole list, for example page 1 of a new filter; any other load type
        // appends, so page 2 follows page 1.
        if (loadType == REFRESH) {
            mGuidanceAdapter.replaceData(guidanceBeans);
        } else {
            mGuidanceAdapter.addData(guidanceBeans);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void LoadingSuccess() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void Subscrebe(Subscription subscription) {
        addSubscrebe(subscription);
    }

    @Override
    public void LoadType(int loadType) {
        // Closes only the indicator that started the request, marking it successful.
        if (loadType == REFRESH) {
            mRefresh.finishRefresh(true);
        } else {
            mRefresh.finishLoadmore(true);
        }
    }

    @Override
    public void showEmpty() {
        // Puts mGuidanceBeans, the list the adapter was created with, back as its data, disables
        // load-more until the next refresh and shows the empty layout's error state.
        mGuidanceAdapter.replaceData(mGuidanceBeans);
        mRefresh.setEnableLoadmore(false);
        mEmptyLayout.showError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder comes from ButterKnife.bind in onCreateView; unbinding clears the view fields,
        // so they must not be used until the next bind.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
