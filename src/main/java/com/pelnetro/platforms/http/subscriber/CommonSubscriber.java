package com.pelnetro.platforms.http.subscriber;

import android.util.Log;

import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber for requests. By default a server refusal shows its message, other failures are
 * logged, and results are ignored.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof DataResultException) {
            ToastUtils.showShort(((DataResultException) e).data);
        } else {
            Log.e("CommonSubscriber", "request failed", e);
        }
    }

    @Override
    public void onNext(T t) {
    }
}
