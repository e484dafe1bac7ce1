/*
 * Shows a paged list of GuidanceBean records fetched with releaseRecord, filtered by an optional
 * start and end date. init wires a RecyclerView adapter and the refresh and load-more listeners.
 * Both listeners call getGuidanceData with the shared page counter and date fields. Pull-down,
 * onResume and picking both dates all go through autoRefresh, which fires the refresh listener.
 * Its callback then replaces the list for a refresh or appends to it for a load-more, and fixes up
 * page and the footer state.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.DateUtil;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.base.widget.EmptyLayout;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.adapter.TeacherWorkAdapter;
import com.pelnetro.platforms.ui.bean.GuidanceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryWorkActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.classname)
    TextView mClassname;
    @BindView(R.id.overname)
    TextView mOvername;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    private TeacherWorkAdapter mWorkAdapter;

    /**
     * This is the same list handed to the adapter at creation, and the empty-result branch in
     * onNext passes it back to replaceData.
     */
    List<GuidanceBean> mGuidanceBeans = new ArrayList<>();
    /**
     * getGuidanceData and its callback tell a refresh from a load-more only by comparing the load
     * argument against these two values.
     */
    public static int REFRESH = MyApplication.REFRESH, MORE = 10010;
    /**
     * One-based page number shared by both listeners. A refresh resets it to 1 and a load-more
     * increments it before requesting. A failed load-more sets it back to pageNum - 1, so after
     * page 3 fails it holds 2 and the next load-more asks for page 3 again.
     */
    int page = 1;
    /**
     * Start and end dates, formatted yyyy-MM-dd. They stay empty strings, and are sent that way,
     * until a date is picked.
     */
    String startDate = "", endDate = "";

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, QueryWorkActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_work;
    }

    @Override
    public void init() {
        mTitle.setText("查询作业");
        mTvRight.setText("发布作业");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once and bound to mGuidanceBeans; a repeated init reuses it
        // rather than building a second one.
        if (mWorkAdapter == null) {
            mWorkAdapter = new TeacherWorkAdapter(R.layout.guidance_item_list, mGuidanceBeans);

        }
        mRecyclerview.setAdapter(mWorkAdapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the whole list instead of being
                // appended.
                page = 1;
                mEmptyLayout.setGone();
                getGuidanceData(REFRESH, page, startDate, endDate);
            }
        });

        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; the error path in getGuidanceData
                // undoes this if the call fails.
                page++;
                mEmptyLayout.setGone();
                getGuidanceData(MORE, page, startDate, endDate);
            }
        });
        // autoRefresh shows the spinner and fires the refresh listener above, so the first load
        // takes the same path as a pull-down.
        mRefresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the activity returns to the foreground, for example
        // after TeacherSendWorkActivity closes.
        mRefresh.autoRefresh();
    }

    /**
     * The view ids map to actions as follows: overname picks the end date, classname picks the
     * start date, and tv_right opens TeacherSendWorkActivity.
     */
    @OnClick({R.id.classname, R.id.iv_back, R.id.overname, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.overname:
                showDatePicker(2);
                break;
            case R.id.classname:
                showDatePicker(1);
                break;
            case R.id.tv_right:
                TeacherSendWorkActivity.toActivity(mActivity);
                break;
        }
    }

    /**
     * @param type 1: startDate, 2: endDate
     */
    private void showDatePicker(int type) {
        // Builds a picker showing only year, month and day, from the boolean mask in setType. On
        // confirm, it formats the date and stores it into the field chosen by type; any type other
        // than 1 sets the end date.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String pickedDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                if (type == 1) {
                    startDate = pickedDate;
                    mClassname.setText(startDate);
                } else {
                    endDate = pickedDate;
                    mOvername.setText(endDate);
                }
                // Picking only one date just updates its label. The reload happens once both are
                // non-empty, and each later pick then reloads too.
                if (!startDate.equals("") && !endDate.equals("")) {
                    mRefresh.autoRefresh();
                }
            }
        }).isCenterLabel(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.choose_date))
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.black))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.black))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.enter))
                .build().show();
    }


    /**
     * The date parameters shadow the fields of the same name; every caller passes the fields, so
     * the request uses whatever the user last picked.
     */
    public void getGuidanceData(int load, int pageNum, String startDate, String endDate) {
        addSubscrebe(RetrofitHelper.getInstance().releaseRecord(pageNum, startDate, endDate)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<GuidanceBean>>>() {
                    @Override
                    public void onError(Throwable ex) {
                        // Both kinds show a message; any other error is also printed. The spinner
                        // is finished, and a failed load-more gives its page back.
                        mRefresh.finishRefresh(false);
                        mRefresh.finishLoadmore(false);
                        if (load == MORE) {
                            // The page is restored from pageNum, the value actually requested,
                            // rather than by decrementing the field.
                            page = pageNum - 1;
                        }
                        if (ex instanceof DataResultException) {
                            showError("加载失败");
                        } else {
                            showError("加载失败");
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<GuidanceBean>> bean) {
                        // A non-empty page either replaces the list (refresh) or is appended
                        // (load-more).
                        if (bean.getData().getList().size() > 0) {
                            if (load == REFRESH) {
                                mWorkAdapter.replaceData(bean.getData().getList());
                                mRefresh.finishRefresh(true);
                                // Load-more is re-enabled here because an empty refresh turns it
                                // off.
                                mRefresh.setEnableLoadmore(true);
                            } else if (load == MORE) {
                                // Load-more is finished with true whatever the page's size.
                                mRefresh.finishLoadmore(true);
                                mWorkAdapter.addData(bean.getData().getList());
                            }
                        } else {
                            // For an empty page on load-more, the list is left as it was while
                            // page keeps its incremented value.
                            if (load == MORE) {
                                if (bean.getData().getList().size() > 9) {
                                    mRefresh.finishLoadmore(false);
                                } else {
                                    mRefresh.finishLoadmore(true);
                                }
                                mWorkAdapter.addData(bean.getData().getList());
                            } else {
                                // An empty refresh turns load-more off and shows the empty layout;
                                // the next refresh with rows turns it on again. Both listeners hide
                                // that layout again before the next request.
                                mWorkAdapter.replaceData(mGuidanceBeans);
                                mRefresh.finishRefresh(true);
                                mRefresh.setEnableLoadmore(false);
                                mEmptyLayout.showError();
                            }
                        }
                    }
                }));
    }

}
