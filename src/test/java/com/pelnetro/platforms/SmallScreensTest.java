/*
 * Covers smaller screens, some reached from the signed-in main screen and some launched directly
 * with an intent: adding notes, the contact and settings screens, a scanned link opening in the
 * web viewer, the video and photo viewers, and the wrong-answer detail list. Notes are checked on
 * the server by reading getNotesList(1) through RetrofitHelper. The wrong-answer detail gets its
 * data as a sticky EventBus event posted before the activity starts.
 */
package com.pelnetro.platforms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.*;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.PhotoPreviewActivity;
import com.pelnetro.platforms.ui.activity.ScanActivity;
import com.pelnetro.platforms.ui.activity.VideoActivity;
import com.pelnetro.platforms.ui.activity.WrongPageDetailActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.NotesBean;
import com.pelnetro.platforms.ui.bean.WrongPageBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import host.Host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SmallScreensTest extends AppTest {

    private static <T extends Activity> T entry(String label) {
        // Signs in and opens a fresh main screen on every call, then clicks the entry with this
        // label and returns the screen it started.
        Host.find(MainScreenTest.main(), label).performClick();
        return Host.next();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void write(Activity add, String title, String body) {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_comment)).setText(body);
        tap(add, R.id.tv_right);
    }

    private static List<NotesBean> notes() {
        return RetrofitHelper.getInstance().getNotesList(1).toBlocking().first().getData().getList();
    }

    @Test
    public void aNoteIsSentAndKeptForTheUser() {
        Activity add = entry("写笔记");
        write(add, "周记", "学会了正投影");
        assertTrue(Host.await(add::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The note just sent is expected first in the list getNotesList(1) returns.
        assertEquals("周记 学会了正投影", notes().get(0).getNoteTitle() + " " + notes().get(0).getNoteText());
    }

    @Test
    public void aNoteWithAnEmptyFieldIsNotSent() {
        Activity add = entry("写笔记");
        write(add, "周记", "");
        write(add, "", "学会了正投影");
        Host.settle();
        // There are two toasts, one for each refused submission, and both ask for the fields to be
        // completed. The server list still holds one note, so neither submission was added.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, notes().size());
    }

    @Test
    public void callMeDialsTheNumberAndSettingsOpen() {
        Activity call = entry("联系我们");
        tap(call, R.id.btn_sure);
        Intent dial = Host.nextIntent();
        // The button must open the dialer on 110 rather than place the call; the check joins
        // action and data into one string.
        assertEquals(Intent.ACTION_DIAL + " tel:110", dial.getAction() + " " + dial.getDataString());
        tap(call, R.id.iv_back);
        assertTrue(call.isFinishing());
        assertTrue(Host.screen(entry("设置")).contains("设置"));
    }

    @Test
    public void aScannedLinkOpensInTheDocumentViewer() {
        MainActivity main = MainScreenTest.main();
        Host.find(main, "扫一扫").performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scan screen is started for a result with the zxing integrator's request code. The
        // test answers on main with the scanned text in the Intents.Scan.RESULT extra, as the
        // scanner would.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        assertFalse(Host.<ScanActivity>next().isFinishing());
        String link = Host.origin() + "/website/Hot/hotList";
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, link));
        x5WebUrlActivity viewer = Host.next();
        assertEquals(link, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void videoAndPhotoScreensShowTheAddressGiven() {
        String video = Host.origin() + "/upload/res/g1.mp4";
        // Each viewer takes its address from the url extra.
        VideoActivity player = Host.launch(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("url", video));
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        PhotoPreviewActivity photo = Host.launch(new Intent(RuntimeEnvironment.getApplication(), PhotoPreviewActivity.class)
                .putExtra("url", Host.origin() + "/upload/img/t1.png"));
        ImageView image = photo.findViewById(R.id.iv_photo);
        assertTrue(Host.await(() -> image.getDrawable() != null));
        image.performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void wrongAnswersPostedToTheDetailAreListed() {
        signIn("student");
        // The response's data field is read by reflection, not through a getter.
        List<WrongPageBean.DataBean> papers = ReflectionHelpers.getField(RetrofitHelper.getInstance().getWrongPage("u2", "1").toBlocking().first(), "data");
        // Posted as sticky before launch so the detail screen receives it when it subscribes, and
        // removed at the end so later tests do not.
        EventBus.getDefault().postSticky(papers.get(0).getList1());
        WrongPageDetailActivity detail = Host.launch(new Intent(RuntimeEnvironment.getApplication(), WrongPageDetailActivity.class));
        ShadowLooper.idleMainLooper();
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Host.screen(detail).contains("两点的某投影重合，称为？\n  A 交点\n  B 重影点\n  C 切点\n  D 端点\n  正确答案： B"));
        // Option A must be drawn in red while the correct answer shown is B.
        assertEquals(Color.RED, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_a)).getCurrentTextColor());
        EventBus.getDefault().removeAllStickyEvents();
    }
}
