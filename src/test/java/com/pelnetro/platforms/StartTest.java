/*
 * Checks where the splash screen routes by advancing Robolectric's main looper clock. Without a
 * sign-in, it waits, then opens login and finishes. If a sign-in survives a process restart, it
 * sends the user to the main screen instead.
 */
package com.pelnetro.platforms;

import android.content.Intent;

import com.pelnetro.platforms.ui.LoginActivity;
import com.pelnetro.platforms.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    private static Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    @Test
    public void splashWaitsTwoSecondsThenOpensLoginWithoutToken() {
        SplashActivity splash = Host.launch(splash());
        // 1900 ms stays 100 ms short of the two-second wait, so no intent may have started yet.
        // The following 100 ms reaches the wait exactly.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(Host.nextIntent());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedTokenGoesStraightToMain() throws Exception {
        signIn("student");
        // The launch comes only after restartProcess, so the route must depend on what signIn left
        // behind across that call.
        restartProcess();
        Host.launch(splash());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }
}
