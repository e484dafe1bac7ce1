/*
 * Shows the image list of a TreeBean fetched for the id in the arguments, reloaded on each pull to
 * refresh. init sets up TreeImgAdapter and the refresh listener, then autoRefresh runs getTreeImg,
 * which requests the bean through RetrofitHelper with RxUtil's schedulers and replaces the adapter
 * data with getData(). Both success and error end the refresh indicator. onDestroyView cancels the
 * pending request before unbinding the views.
 */
package com.pelnetro.platforms.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.TreeImgAdapter;
import com.pelnetro.platforms.ui.bean.TreeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.Subscription;

public class TreeImageFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;

    private TreeImgAdapter mTreeImgAdapter;
    private int mId;
    /**
     * Latest request; each refresh replaces it, and onDestroyView unsubscribes whichever one is
     * held.
     */
    private Subscription mSubscription;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_treeimg, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The arguments must be set, because getArguments() returns null when none were given and
        // this line would then throw.
        mId = getArguments().getInt("id");
        mTreeImgAdapter = new TreeImgAdapter(R.layout.item_img);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mTreeImgAdapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The id goes to the request as a string.
                getTreeImg(mId + "");
            }
        });
        mRefresh.autoRefresh();
    }

    private void getTreeImg(String id) {
        mSubscription = RetrofitHelper.getInstance().getTreeBean(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TreeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The indicator is ended on error too, so it stops spinning; the list
                        // keeps its previous data.
                        mRefresh.finishRefresh();
                    }

                    @Override
                    public void onNext(TreeBean mTreeBean) {
                        super.onNext(mTreeBean);
                        // The whole list is replaced by the fetched images on each refresh.
                        mTreeImgAdapter.replaceData(mTreeBean.getData());
                        mRefresh.finishRefresh();

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first keeps onNext and onError from reaching mRefresh after unbind nulls
        // it; the null check covers a view destroyed before any refresh ran.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
