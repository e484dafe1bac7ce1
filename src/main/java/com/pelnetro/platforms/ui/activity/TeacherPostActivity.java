/*
 * Shows the submissions for one item, picked by the integer id passed to toActivity, together with
 * a count of who submitted. init sets up a vertical RecyclerView over mNoticeBeans and requests
 * the list, and onResume requests it again, so the list reloads each time the screen comes back
 * into view. Each response is handled in getStudentList. Rows with data replace the adapter's rows
 * and reveal ll with the count. An empty response shows the EmptyLayout error view and hides ll.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.DataInfo;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.widget.EmptyLayout;
import com.pelnetro.platforms.fragment.bean.NoticeBean;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.PostListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeacherPostActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private PostListAdapter mAdapter;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Id sent to studentList. init reads it from the "id" extra and falls back to 0 when that
     * extra is absent.
     */
    private int mId;
    /**
     * Backing list given to the adapter when it is built. Later loads change the rows through the
     * adapter's replaceData, not through this field.
     */
    List<NoticeBean> mNoticeBeans=new ArrayList<>();
    /**
     * Starts this screen with the id stored under the "id" key, the same key init reads back.
     */
    public static void toActivity(Context context, int id) {
        Intent intent = new Intent(context, TeacherPostActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mId = getIntent().getIntExtra("id", 0);
        mTitle.setText("提交列表");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mNoticeBeans and is created only once.
        if (mAdapter == null) {
            mAdapter = new PostListAdapter(R.layout.teacher_post_list, mNoticeBeans);
        }
        mRecyclerview.setAdapter(mAdapter);
        getStudentList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the rows and the count current after the user comes back from
        // another screen.
        getStudentList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_post;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public void getStudentList() {
        // The subscription is handed to addSubscrebe, and the request is composed with
        // RxUtil.rxSchedulerHelper before the subscriber updates the views.
        addSubscrebe(RetrofitHelper.getInstance().studentList(mId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DataInfo<NoticeBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both kinds show a message. Any other failure is also logged.
                        if (e instanceof DataResultException) {
                            showError("加载失败");
                        } else {
                            showError("加载失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(DataInfo<NoticeBean> noticeBeanBaseDataBean) {
                        // An empty result does not clear the adapter. Rows from an earlier load
                        // stay in it, and ll is hidden behind the error view until a load with
                        // rows shows it again.
                        if(noticeBeanBaseDataBean.getData().size()>0){
                            mAdapter.replaceData(noticeBeanBaseDataBean.getData());
                            mEmptyLayout.setGone();
                            ll.setVisibility(View.VISIBLE);
                            // The count is the size of this response, so three rows set the label
                            // to 提交人数:3.
                            tv_student.setText("提交人数:"+noticeBeanBaseDataBean.getData().size());
                        }else{
                            mEmptyLayout.showError();
                            ll.setVisibility(View.GONE);
                        }
                    }
                }));
    }
}
