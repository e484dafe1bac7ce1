package com.pelnetro.platforms.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.pelnetro.platforms.base.uitls.RxBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses inflate and bind their own view and call init() themselves. Subscriptions added here
 * are cancelled with the view, since init() adds them again for a new one.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void addSubscrebe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public <T> void addRxBusSubscribe(Class<T> type, Action1<? super T> action) {
        addSubscrebe(RxBus.getDefault().toObservable(type).subscribe(action));
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        mSubscriptions.clear();
        super.onDestroyView();
    }
}
