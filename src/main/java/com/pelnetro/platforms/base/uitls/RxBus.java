/*
 * Process-wide publish-subscribe bus. post pushes any object into one shared subject, and
 * toObservable filters that stream by class, so subscribers see only events posted after they
 * subscribe.
 */
package com.pelnetro.platforms.base.uitls;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. Events reach subscribers synchronously on the posting thread.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * SerializedSubject lets several threads post without their onNext calls to subscribers
     * overlapping.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
