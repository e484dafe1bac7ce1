/*
 * Drives the login screen end to end by launching a fresh LoginActivity, filling the two fields
 * and clicking the confirm button, then checking the agreement dialog, the toast, the started
 * intent and what survives restartProcess. submit drains the main looper after each click so work
 * posted by the click has run before the assertions. Results that arrive later are polled with
 * Host.await. One test goes below the screen: it rebuilds the app's Retrofit client with a
 * recording interceptor so it can inspect the login request itself.
 */
package com.pelnetro.platforms;

import android.content.Intent;
import android.widget.EditText;

import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.api.ApiService;
import com.pelnetro.platforms.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import host.Host;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * Each call builds a new activity, so a test can check what a later launch shows after an
     * earlier one was answered.
     */
    private static LoginActivity login() {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreementShowsAgainAfterRefusalAndNotAfterAcceptance() {
        LoginActivity first = login();
        // Refusing closes the dialog, but the next launch must show it again, which finding the
        // accept button on the second activity proves; after accepting, a third launch must come
        // up with no dialog.
        Host.find(first, "不同意").performClick();
        assertNull(Host.dialogOf(first));
        LoginActivity second = login();
        Host.find(second, "同意").performClick();
        assertNull(Host.dialogOf(login()));
    }

    @Test
    public void agreementLinksShowTheText() {
        LoginActivity login = login();
        Host.find(login, "同意").performClick();
        login.findViewById(R.id.user_yinsi).performClick();
        assertNotNull(Host.find(login, RuntimeEnvironment.getApplication().getString(R.string.agreement_text)));
        Host.find(login, "关闭").performClick();
        assertNull(Host.dialogOf(login));
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensMain() throws Exception {
        final LoginActivity login = login();
        submit(login, "student", "123456");
        assertTrue(Host.await(login::isFinishing));
        assertEquals(MainActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        restartProcess();
        assertEquals("李明", LoginUserBean.getInstance().getUserInfoBean().getUserRelname());
        assertFalse(LoginUserBean.getInstance().getToken().isEmpty());
    }

    @Test
    public void passwordTravelsInTheBodyNotTheAddress() throws Exception {
        RetrofitHelper.getInstance();
        // The Retrofit instance is read from a private static field by reflection. getInstance is
        // called first so the field is filled, and renaming the field makes this test fail.
        Field field = RetrofitHelper.class.getDeclaredField("mRetrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(null);
        final List<Request> sent = new ArrayList<>();
        // Copies the app's OkHttpClient and adds an interceptor that records each outgoing request
        // before passing it on, so the first request can be inspected after the call returns.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        ApiService api = retrofit.newBuilder().client(client).build().create(ApiService.class);
        assertEquals("李明", api.login("student", "123456").toBlocking().first().getData().getUserRelname());
        assertFalse(sent.get(0).url().toString().contains("123456"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = login();
        submit(login, "student", "654321");
        assertTrue(Host.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertNull(Host.nextIntent());
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        LoginActivity login = login();
        submit(login, "", "123456");
        assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        submit(login, "student", "");
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
    }
}
