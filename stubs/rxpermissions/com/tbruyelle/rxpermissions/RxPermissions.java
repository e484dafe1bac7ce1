// Replacement of RxPermissions 0.9.x (RxJava 1), written from the app's calls.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

/**
 * request emits true once every permission is granted, else false, then completes; it never
 * errors. Missing permissions are asked for through a headless fragment, which receives the
 * platform's answer from FragmentActivity.onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = true;
                for (String permission : permissions) {
                    granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
                }
                // An Activity that is not a FragmentActivity gets false here without any prompt,
                // unlike RxPermissions 0.9.x, which asks through a platform fragment on any
                // Activity.
                if (granted || !(mActivity instanceof FragmentActivity)) {
                    deliver(subscriber, granted);
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.mSubscriber = subscriber;
                ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, null).commitNowAllowingStateLoss();
                fragment.requestPermissions(permissions, REQUEST_CODE);
            }
        });
    }

    static void deliver(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    /** Headless fragment that asks for the permissions and removes itself on the answer. */
    public static class RequestFragment extends Fragment {
        Subscriber<? super Boolean> mSubscriber;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length == permissions.length && grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            deliver(mSubscriber, granted);
            mSubscriber = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
