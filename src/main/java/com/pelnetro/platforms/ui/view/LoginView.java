/*
 * Callbacks for loading, error, a PersonalInfoBean result or a user id; unlike sibling views, it
 * skips BaseView.
 */
package com.pelnetro.platforms.ui.view;

import com.pelnetro.platforms.ui.bean.PersonalInfoBean;

import rx.Subscription;

public interface LoginView {
    void LoadingSuccess(PersonalInfoBean result);

    void showLoading();

    void showError();

    void Subscrebe(Subscription subscrebe);

    void Success(String user_id);
}
