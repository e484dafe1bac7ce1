/*
 * Loads one page of test entries for a catalog id and passes them to a MyTestView. The request
 * goes through RetrofitHelper and RxUtil's scheduler transform, and its Subscription is handed to
 * the view through Subscrebe. The view gets LoadType first, then TestList or showEmpty. Failures
 * go to showError. No loading state is shown first.
 */
package com.pelnetro.platforms.ui.presenter;

import android.content.Context;

import com.pelnetro.platforms.base.MyApplication;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.NotesBean;
import com.pelnetro.platforms.ui.view.MyTestView;

import rx.Subscription;

public class MyTestPresenter {
    private MyTestView mTestView;

    public MyTestPresenter(MyTestView mTestView) {
        this.mTestView = mTestView;
    }

    public Context mContext;


    /**
     * 测试列表
     */
    public void testList(final int load, int page, int catalogId) {
        Subscription s = RetrofitHelper.getInstance()
                .Testlist(page, catalogId)
                .compose(RxUtil.<BaseDataBean<BaseListInfoBean<NotesBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<NotesBean>>>() {
                    @Override
                    public void onError(Throwable e) {

                        // The view cannot tell these failures apart; only those that are not a
                        // DataResultException are printed.
                        if (e instanceof DataResultException) {
                            mTestView.showError();
                        } else {
                            mTestView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<NotesBean>> testListBean) {
                        // Reported before the size check, so the view learns the load kind even
                        // for an empty page.
                        mTestView.LoadType(load);
                        if (testListBean.getData().getList().size() > 0) {
                            mTestView.TestList(testListBean.getData().getList(), load);
                        } else {
                            // This branch is reached only for an empty list, so the size test
                            // repeats the outer check. The empty state is shown only when load
                            // equals MyApplication.REFRESH.
                            if (testListBean.getData().getList().size() == 0 && load == MyApplication.REFRESH)
                                mTestView.showEmpty();
                        }
                    }
                });
        mTestView.Subscrebe(s);
    }

}
