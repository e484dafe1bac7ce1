package com.pelnetro.platforms;

import com.pelnetro.platforms.ui.LoginActivity;
import com.pelnetro.platforms.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashWaitsTwoSecondsThenOpensLoginWithoutToken() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(Host.nextIntent());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedTokenGoesStraightToMain() throws Exception {
        signIn("student");
        restartProcess();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }
}
