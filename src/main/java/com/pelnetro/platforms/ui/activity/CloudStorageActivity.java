/*
 * Lists the signed-in user's cloud-stored files and reloads them on pull-down. init sets up a
 * vertical list and then starts a refresh, whose handler calls getFilesData with the current user
 * id. The response replaces the list and stops the spinner. An error stops the spinner after the
 * shared subscriber's error handling. The title-bar button opens UploadFileActivity.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.CloudStorageAdapter;
import com.pelnetro.platforms.ui.bean.CloudStorageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
  *云存储
  */
public class CloudStorageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private CloudStorageAdapter mCloudStorageAdapter;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloudstorage;
    }

    @Override
    public void init() {
        mContext = this;
        mTitle.setText("云存储");
        // The adapter starts empty; data arrives only through replaceData after each successful
        // load.
        mCloudStorageAdapter = new CloudStorageAdapter(R.layout.item_cloud_storage);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mCloudStorageAdapter);

        //进入页面时自动刷新
        mRefresh.autoRefresh();

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The user id is read at each refresh rather than stored, so it always follows the
                // current LoginUserBean.
                getFilesData(LoginUserBean.getInstance().getUserInfoBean().getUserId());
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right2:
                // The upload screen is started with a plain start, not for a result.
                startActivity(new Intent(mContext, UploadFileActivity.class));
                break;
        }
    }

    private void getFilesData(String userId) {
        addSubscrebe(RetrofitHelper.getInstance().getCloudStorages(userId)
                .compose(RxUtil.<BaseDataBean<List<CloudStorageBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<List<CloudStorageBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // super runs CommonSubscriber's own error handling before the spinner is
                        // stopped.
                        super.onError(e);
                        mRefresh.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseDataBean<List<CloudStorageBean>> bean) {
                        super.onNext(bean);
                        // The whole list is replaced, so after each refresh it shows exactly the
                        // files in the latest response.
                        mRefresh.finishRefresh();
                        mCloudStorageAdapter.replaceData(bean.getData());
                    }

                }));
    }

}
