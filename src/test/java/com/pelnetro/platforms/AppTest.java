package com.pelnetro.platforms;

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
