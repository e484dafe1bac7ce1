/*
 * Loads one page of guidance entries for a catalog id and classification and passes them to a
 * GuidanceView. The request goes through RetrofitHelper and RxUtil's scheduler transform, and its
 * Subscription is handed to the view through Subscrebe. Results come back through LoadType and
 * GuidanceList or showEmpty, and failures through showError. No loading state is shown before the
 * call.
 */
package com.pelnetro.platforms.ui.presenter;

import android.content.Context;

import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.BaseListInfoBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.GuidanceBean;
import com.pelnetro.platforms.ui.fragment.GuidanceFragment;
import com.pelnetro.platforms.ui.view.GuidanceView;

import rx.Subscription;

public class GuidancePresenter {
    private GuidanceView mHelpListView;

    public GuidancePresenter(GuidanceView mHelpListView) {
        this.mHelpListView = mHelpListView;
    }

    public Context mContext;


    /**
     *
     * 帮助页面接口
     */
    public void getGuidanceData(final int load, int page, int catalogId, String classify) {
        Subscription s = RetrofitHelper.getInstance()
                .guidanceList(page, catalogId, classify)
                .compose(RxUtil.<BaseDataBean<BaseListInfoBean<GuidanceBean>>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<BaseListInfoBean<GuidanceBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both branches tell the view the same way; only failures other than
                        // DataResultException are printed.
                        if (e instanceof DataResultException) {
                            mHelpListView.showError();
                        } else {
                            mHelpListView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<BaseListInfoBean<GuidanceBean>> result) {
                        mHelpListView.LoadType(load);
                        // A non-empty page always goes to GuidanceList with the load kind. An
                        // empty page calls showEmpty only when load equals
                        // GuidanceFragment.REFRESH; for any other load kind the view receives only
                        // the LoadType call above.
                        if (result.getData().getList().size() > 0) {
                            mHelpListView.GuidanceList(result.getData().getList(), load);
                        } else {
                            if (load == GuidanceFragment.REFRESH)
                                mHelpListView.showEmpty();
                        }
                    }
                });
        mHelpListView.Subscrebe(s);
    }

}
