/*
 * Checks each WebView screen reached from the main screen: the URL it loads, that the test
 * server's page holds the expected text, the progress bar, link handling, Back through history,
 * and the "shixun" JavaScript bridge. open taps a main entry or, given null, starts the answer
 * page for paper 1. web, bridge and back then act on that screen's WebView. A final test changes
 * the password through the server's page and confirms that login then accepts only the new one.
 */
package com.pelnetro.platforms;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelnetro.platforms.http.api.WebUrl;
import com.pelnetro.platforms.ui.LoginActivity;
import com.pelnetro.platforms.ui.activity.StartAnswerActivity;
import com.pelnetro.platforms.ui.activity.UploadVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Scanner;

import host.Host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebPagesTest extends AppTest {

    private static String fetch(String url) throws Exception {
        // The delimiter \A matches only the start of the input, so a single next() returns the
        // whole response body.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Main's entry; with none, the answer page of paper 1 as the tests tab opens it. */
    private static Activity open(String entry) {
        MainActivity main = MainScreenTest.main();
        if (entry == null) {
            StartAnswerActivity.toActivity(main, 1);
        } else {
            Host.find(main, entry).performClick();
        }
        return Host.next();
    }

    private static WebView web(Activity screen) {
        return screen.findViewById(R.id.web);
    }

    /** What a page script calls on the "shixun" object. */
    private static void bridge(Activity screen, String method) {
        // The method is called by reflection, so any method name the page uses can be passed
        // without naming the interface's type.
        ReflectionHelpers.callInstanceMethod(shadowOf(web(screen)).getJavascriptInterface("shixun"), method);
    }

    /** Back reaches the page's key listener first (Robolectric's WebView passes it no keys), then the screen. */
    private static void back(Activity screen) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The listener is reached through View's internal mListenerInfo and mOnKeyListener fields
        // by reflection.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web(screen), "mListenerInfo"), "mOnKeyListener");
        // The activity receives the full down-and-up Back pair only when the page's listener
        // returns false.
        if (!keys.onKey(web(screen), KeyEvent.KEYCODE_BACK, down)) {
            screen.dispatchKeyEvent(down);
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    @Test
    public void eachPageLoadsFromTheServerStepsBackAndAnswersTheBridge() throws Exception {
        String user = "?token=tk-u2&userId=u2";
        // Each row holds the entry label (null for the answer page), the expected URL, text the
        // served page must contain, and, when a fourth item is present, a marker that the bridge's
        // getText is tested.
        String[][] pages = {
                {"热点", WebUrl.HotList + user, "热点列表", "getText"},
                {"课程表", WebUrl.Timetable + "?token=tk-u2&classId=1", "机电一班"},
                {"大数据", WebUrl.BigCloud + user, "外部网站", "getText"},
                {"修改密码", WebUrl.ChangePassWord + user + "&type=2&phone=13912345678", "13912345678"},
                {"提交报告", WebUrl.Report + user, "实训报告页面"},
                {null, WebUrl.Answer + user + "&id=1", "两点的某投影重合"}};
        for (String[] page : pages) {
            Activity screen = open(page[0]);
            ShadowWebView shadow = shadowOf(web(screen));
            assertEquals(page[1], shadow.getLastLoadedUrl());
            assertTrue(fetch(page[1]).contains(page[2]));
            NumberProgressBar bar = screen.findViewById(R.id.number_progress_bar);
            // Progress 40 must show the bar with that value, and 100 must hide it.
            shadow.getWebChromeClient().onProgressChanged(web(screen), 40);
            assertEquals(View.VISIBLE + " 40", bar.getVisibility() + " " + bar.getProgress());
            shadow.getWebChromeClient().onProgressChanged(web(screen), 100);
            assertEquals(View.GONE, bar.getVisibility());
            // History entries are pushed by hand. This gives Back one step to undo after the link,
            // so the URL returns to the page's own address while the screen stays open.
            shadow.pushEntryToHistory(page[1]);
            String link = Host.origin() + "/website/Hot/hotList?userId=u2";
            // A link on the test server's own host is handled by loading it in the same WebView,
            // which returns true.
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web(screen), link));
            assertEquals(link, shadow.getLastLoadedUrl());
            shadow.pushEntryToHistory(link);
            back(screen);
            assertEquals(page[1], web(screen).getUrl());
            assertFalse(screen.isFinishing());
            if (page.length > 3) {
                // getText on these pages must start the video upload screen.
                bridge(screen, "getText");
                assertEquals(UploadVideoActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
            }
            // For every page, getBack must finish the screen.
            bridge(screen, "getBack");
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backOnTheFirstPageClosesTheScreen() {
        Activity screen = open("课程表");
        back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ownHostLinksStayInsideAndOthersGoToTheSystem() {
        String own = Host.origin() + "/website/Hot/hotList";
        // The first ":digits/" is replaced with port 1, giving the same host on another port. Such
        // a link must also stay inside the WebView.
        String ownOtherPort = own.replaceFirst(":\\d+/", ":1/");
        for (String entry : new String[]{"大数据", "修改密码"}) {
            Activity screen = open(entry);
            ShadowWebView shadow = shadowOf(web(screen));
            for (String link : new String[]{own, ownOtherPort}) {
                shadow.getWebViewClient().shouldOverrideUrlLoading(web(screen), link);
                assertEquals(link, shadow.getLastLoadedUrl());
                assertNull(Host.nextIntent());
            }
            // A foreign web link and a mailto link both go out as ACTION_VIEW intents. The WebView
            // keeps the last in-app URL loaded before them.
            for (String link : new String[]{"http://example.org/", "mailto:a@example.org"}) {
                assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web(screen), link));
                Intent out = Host.nextIntent();
                assertEquals(Intent.ACTION_VIEW + " " + link, out.getAction() + " " + out.getDataString());
                assertEquals(ownOtherPort, shadow.getLastLoadedUrl());
            }
        }
    }

    @Test
    public void changePasswordPageChangesThePasswordLoginChecks() throws Exception {
        // The page's form must post to the save path. Submitting the same fields directly must
        // return the success text.
        assertTrue(fetch(shadowOf(web(open("修改密码"))).getLastLoadedUrl()).contains("action=\"/website/changePassWord/save\""));
        String submit = "/website/changePassWord/save?token=tk-u2&userId=u2&newPassWord=654321&confirmPassWord=654321";
        assertTrue(fetch(Host.origin() + submit).contains("密码修改成功"));
        // The old password is now rejected with the error toast, and the new one opens the main
        // screen.
        assertEquals("账号或密码错误", login("123456"));
        assertEquals(MainActivity.class.getName(), login("654321"));
    }

    /** Logs in through the login screen: the screen it opens, or the toast it shows. */
    private static String login(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toast is reset so that a toast from an earlier login cannot be taken as this one's
        // answer.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_username)).setText("student");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_sure).performClick();
        // Waits for either outcome. A started activity takes precedence; otherwise the latest
        // toast text is returned.
        Host.await(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Intent next = Host.nextIntent();
        return next != null ? next.getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
    }
}
