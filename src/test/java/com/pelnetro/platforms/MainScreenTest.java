/*
 * Checks the main screen. Most tests start from main(), which signs in as student: each entry in
 * the entry list opens its own screen in a fixed order, back asks before closing, conversations
 * read from the chat store file open the chat, and voice search leads to a video that plays and
 * accepts a danmu. Voice input is steered through the iflytek.heard system property. serverTable
 * reads the back end's rows by reflection, so a test can check what a screen stored and not only
 * what it showed.
 */
package com.pelnetro.platforms;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.*;

import com.pelnetro.platforms.base.uitls.SpeakRecognUtil;
import com.pelnetro.platforms.me.SetActivity;
import com.pelnetro.platforms.ui.CallMeActivity;
import com.pelnetro.platforms.ui.activity.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * SmallScreensTest also calls this, entering its screens through the same signed-in main
     * screen.
     */
    static MainActivity main() {
        signIn("student");
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void tap(Activity activity, String text) {
        Host.find(activity, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A table of the back-end replacement's state. */
    private static List<Object> serverTable(String name) {
        // Reads Host's private static server field and then its store field by reflection; the
        // names must match those fields exactly.
        Object store = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(Host.class, "server"), "store");
        return ReflectionHelpers.callInstanceMethod(store, "t", ReflectionHelpers.ClassParameter.from(String.class, name));
    }

    @After
    public void hearNothing() {
        // Runs after every test so a phrase set by one test is not heard by the next, since system
        // properties last for the whole JVM.
        System.clearProperty("iflytek.heard");
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = main();
        ViewGroup entries = main.findViewById(R.id.ll_entries);
        List<Class<?>> opened = new ArrayList<>();
        // Clicks the children in layout order. settle lets each started screen finish starting up
        // before the test checks that it did not close itself. The list below fixes both the
        // number of entries and their order.
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            Activity screen = Host.next();
            Host.settle();
            assertFalse(screen.isFinishing());
            opened.add(screen.getClass());
        }
        assertEquals(Arrays.asList(ThreeTreeActivity.class, FiveTreeActivity.class, QueryWorkActivity.class,
                UpdateUserInfoActivity.class, CloudStorageActivity.class, HelpActivity.class, SchoolTableActivity.class,
                BigShujuActivity.class, UpdatePassActivity.class, ReportActivity.class, AddNotesActivity.class,
                CallMeActivity.class, SetActivity.class, ScanActivity.class), opened);
    }

    @Test
    public void backAsksBeforeClosing() {
        MainActivity main = main();
        main.onBackPressed();
        assertTrue(Host.screen(main).contains("是否退出"));
        tap(main, "取消");
        assertNull(Host.dialogOf(main));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        tap(main, "确定");
        assertTrue(main.isFinishing());
    }

    @Test
    public void conversationsFromTheChatStoreOpenTheChat() throws Exception {
        File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hyphenate/conversations.json");
        store.getParentFile().mkdirs();
        // Single quotes keep the literal readable and become double quotes before writing. The
        // file is written before main() so it is in place when the screen reads it. The fourth
        // conversation has no type and carries the current user's own id.
        Files.write(store.toPath(), ("{'currentUser':'u2','conversations':[{'id':'u3','type':'Chat'},{'id':'g1','type':"
                + "'GroupChat'},{'id':'r1','type':'ChatRoom'},{'id':'u2'}]}").replace('\'', '"').getBytes("UTF-8"));
        MainActivity main = main();
        ShadowLooper.idleMainLooper();
        // Reaches the list through a fixed view path, the second child of the first child of the
        // chat container, so a layout change there breaks the test.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_im)).getChildAt(0)).getChildAt(1);
        assertEquals(4, list.getCount());
        String[] kinds = new String[3];
        for (int i = 0; i < 3; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            ImActivity chat = Host.next();
            kinds[i] = ((TextView) chat.findViewById(R.id.title)).getText() + " " + chat.getIntent().getExtras().get("chatType");
        }
        // Traced: the plain chat u3 carries no chatType extra and shows null, the group g1 carries
        // 2 and the room r1 carries 3.
        assertEquals("[u3 null, g1 2, r1 3]", Arrays.toString(kinds));
        list.performItemClick(list.getChildAt(3), 3, 3);
        // u2 is the currentUser in the file, so opening it must show this toast and start nothing.
        assertEquals("不能和自己对话", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent());
    }

    @Test
    public void voiceSearchFindsTheVideoThatPlaysAndTakesADanmu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        System.setProperty("iflytek.heard", "机械传动");
        MainActivity main = main();
        tap(main, "语音搜索");
        assertTrue(Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        YuyinCourseActivity results = Host.next();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = results.findViewById(R.id.recyclerview);
        assertTrue(Host.screen(results).endsWith("搜索结果\n  机械传动原理"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        DanMuVideoActivity video = Host.next();
        assertTrue(Host.screen(video).contains("机械传动原理"));
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video_view));
        assertEquals(Host.origin() + "/upload/res/g1.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        ((EditText) video.findViewById(R.id.et_danmu)).setText("讲得好");
        tap(video, "发送");
        assertTrue(Host.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("{\"userId\":\"u2\",\"catalogId\":\"1\",\"content\":\"讲得好\",\"showTime\":\"0\"}",
                serverTable("danmu").get(0).toString().replaceAll(",\"id\".*}", "}"));
    }

    @Test
    public void recognizerJoinsThePartialResultsOfOneSessionOnly() {
        List<String> heard = new ArrayList<>();
        SpeakRecognUtil recognizer = new SpeakRecognUtil(RuntimeEnvironment.getApplication());
        for (String said : new String[]{"机械传动", "图"}) {
            System.setProperty("iflytek.heard", said);
            recognizer.SpeakRecogn(heard::add);
            ShadowLooper.idleMainLooper();
        }
        // There are two sessions: the first yields the partial 机械 and then the whole 机械传动, the
        // second yields only 图, so text from the first session must not be carried into the
        // second.
        assertEquals(Arrays.asList("机械", "机械传动", "图"), heard);
    }
}
