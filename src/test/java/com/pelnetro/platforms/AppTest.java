package com.pelnetro.platforms;

import android.view.MotionEvent;
import android.view.View;

import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Each test gets the back-end replacement with fresh seeded state and an app process that has not
 * yet read the saved user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshApp() throws Exception {
        Host.freshServer();
        restartProcess();
    }

    /**
     * Runs what the main thread still has queued, e.g. ButterKnife re-enabling clicks after a tap,
     * then closes the screens, so none of them hears the next test's events.
     */
    @After
    public void closeApp() {
        ShadowLooper.idleMainLooper();
        Host.closeAll();
    }

    /**
     * A user's pull down on a refresh layout whose list is at its top.
     */
    protected static void pullDown(View refresh) {
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] move : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 50, move[1], 0));
        }
    }

    /**
     * Forgets the user held in memory, as a new process would; the saved one stays.
     */
    protected static void restartProcess() throws Exception {
        Field instance = LoginUserBean.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Signs in as LoginActivity does on success.
     */
    protected static PersonalInfoBean signIn(String user) {
        PersonalInfoBean data = RetrofitHelper.getInstance().login(user, "123456").toBlocking().first().getData();
        LoginUserBean.getInstance().setUserInfoBean(data);
        LoginUserBean.getInstance().setLogin(true);
        LoginUserBean.getInstance().setToken(data.getToken());
        LoginUserBean.getInstance().save();
        return data;
    }
}
