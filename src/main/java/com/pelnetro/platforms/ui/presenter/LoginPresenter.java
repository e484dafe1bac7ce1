/*
 * Sends a login name and password to the server and reports the outcome to a LoginView. The view
 * is put into its loading state first, then receives either LoadingSuccess with the returned
 * PersonalInfoBean or showError. The request's Subscription is handed to the view through
 * Subscrebe.
 */
package com.pelnetro.platforms.ui.presenter;

import android.content.Context;

import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;
import com.pelnetro.platforms.ui.view.LoginView;

import rx.Subscription;

/**
 * 登录业务逻辑
 */
public class LoginPresenter {
    private LoginView mLoginView;

    public LoginPresenter(LoginView mLoginView) {
        this.mLoginView = mLoginView;
    }

    public Context mContext;


    /**
     * 登录
     */
    public void login(String loginname, String password) {
        mLoginView.showLoading();
        Subscription s = RetrofitHelper.getInstance()
                .login(loginname, password)
                .compose(RxUtil.<BaseDataBean<PersonalInfoBean>>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean<PersonalInfoBean>>() {
                    @Override
                    public void onError(Throwable e) {

                        // Both kinds of failure look the same to the view; only failures other
                        // than DataResultException are printed.
                        if (e instanceof DataResultException) {
                            mLoginView.showError();
                        } else {
                            mLoginView.showError();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BaseDataBean<PersonalInfoBean> result) {
                        // The returned data is handed over as it is, with no null check.
                        mLoginView.LoadingSuccess(result.getData());

                    }
                });
        mLoginView.Subscrebe(s);
    }

}
