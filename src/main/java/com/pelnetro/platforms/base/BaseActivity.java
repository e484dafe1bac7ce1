package com.pelnetro.platforms.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnetro.platforms.base.uitls.RxBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Sets the layout from getLayoutId(), binds the views, then calls init(). Subscriptions added here,
 * RxBus ones included, are cancelled when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private ProgressDialog mLoadingDialog;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mActivity = this;
        init();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message only; refresh and load-more spinners are left to the caller.
     */
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Nothing is shown: the login screen never dismisses a loading state.
     */
    public void showLoading() {
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    public void dismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void addSubscrebe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    public <T> void addRxBusSubscribe(Class<T> type, Action1<? super T> action) {
        addSubscrebe(RxBus.getDefault().toObservable(type).subscribe(action));
    }

    @Override
    protected void onDestroy() {
        dismiss();
        mSubscriptions.unsubscribe();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
