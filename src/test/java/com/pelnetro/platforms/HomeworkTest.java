/*
 * End-to-end tests of the teacher homework screens under Robolectric. Every test signs in as the
 * seeded teacher and drives QueryWorkActivity and the screens it opens through taps, dialog picks
 * and picker results. Host launches screens, hands over the one just started, waits on conditions
 * and can take the server offline or reset it. Outcomes are checked on screen and, where a screen
 * cannot show them, by blocking RetrofitHelper calls; tap idles the main looper so posted work
 * runs before each assertion.
 */
package com.pelnetro.platforms;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.MediaStoreActivity;
import com.pelnetro.platforms.ui.activity.QueryWorkActivity;
import com.pelnetro.platforms.ui.activity.TeacherCheckActivity;
import com.pelnetro.platforms.ui.activity.TeacherPostActivity;
import com.pelnetro.platforms.ui.activity.TeacherSendWorkActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.NotesBean;
import com.pelnetro.platforms.ui.event.FileInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import host.Host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teacher homework (the list, publishing, submissions and grading), run through the screens against the server replacement. */
public class HomeworkTest extends AppTest {

    @Test
    public void listsHomeworkNewestFirstFiltersByPickedDatesAndOpensPublish() throws Exception {
        signIn("teacher");
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(Host.find(main, "作业管理"));
        QueryWorkActivity query = Host.next();
        // The two seeded works come newest first, so 点的投影 sits above 直线的投影.
        assertTrue(Host.await(() -> rows(query) == 2));
        assertEquals("点的投影", rowText(query, 0, R.id.tv_name));
        assertEquals("直线的投影", rowText(query, 1, R.id.tv_name));
        // classname takes the start date and overname the end date; the range 1 to 20 May 2024
        // keeps only 直线的投影.
        tap(query.findViewById(R.id.classname));
        pickDate(2024, Calendar.MAY, 1);
        tap(query.findViewById(R.id.overname));
        pickDate(2024, Calendar.MAY, 20);
        assertTrue(Host.await(() -> rows(query) == 1));
        assertEquals("直线的投影", rowText(query, 0, R.id.tv_name));
        tap(Host.find(query, "发布作业"));
        assertEquals(TeacherSendWorkActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void dateFilter_waitsForBothDatesAndAnEmptyRangeShowsTheEmptyView() throws Exception {
        QueryWorkActivity query = queryWork();
        tap(query.findViewById(R.id.overname));
        pickDate(2024, Calendar.JUNE, 1);
        // With only the end date picked nothing is filtered yet: the label shows the date and both
        // works stay.
        Host.settle();
        assertEquals("2024-06-01", text(query, R.id.overname));
        assertEquals(2, rows(query));
        tap(query.findViewById(R.id.classname));
        // Start 21 May with end 1 June holds neither work, so the empty view shows.
        pickDate(2024, Calendar.MAY, 21);
        assertTrue(Host.await(() -> query.findViewById(R.id.emptyLayout).isShown()));
        tap(query.findViewById(R.id.classname));
        // Moving the start to 20 May brings back 直线的投影; together with the first test's range this
        // places that work on 20 May.
        pickDate(2024, Calendar.MAY, 20);
        assertTrue(Host.await(() -> rows(query) == 1));
        assertFalse(query.findViewById(R.id.emptyLayout).isShown());
    }

    @Test
    public void showsTenAPageAndTheNextAtTheEndAlsoAfterAnEmptyRange() throws Exception {
        QueryWorkActivity query = queryTwelveWorks();
        RecyclerView list = query.findViewById(R.id.recyclerview);
        // Scrolling far past the end asks for the next page, which adds the last two: 10 + 2 = 12.
        list.scrollBy(0, 100000);
        assertTrue(Host.await(() -> rows(query) == 12));
        tap(query.findViewById(R.id.overname));
        // Two days in 2031 hold none of the twelve, so the empty view shows.
        pickDate(2031, Calendar.JANUARY, 1);
        tap(query.findViewById(R.id.classname));
        pickDate(2031, Calendar.JANUARY, 2);
        assertTrue(Host.await(() -> query.findViewById(R.id.emptyLayout).isShown()));
        tap(query.findViewById(R.id.classname));
        // A start in 2020 covers all twelve again, but only one page of 10 loads, so paging must
        // start over after the empty result.
        pickDate(2020, Calendar.JANUARY, 1);
        assertTrue(Host.await(() -> rows(query) == 10));
        // A small upward scroll first makes the following scroll a real move to the end, which
        // asks for the next page again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        assertTrue(Host.await(() -> rows(query) == 12));
    }

    @Test
    public void aPageLostWithTheNetworkIsToldAndAskedForAgain() throws Exception {
        QueryWorkActivity query = queryTwelveWorks();
        RecyclerView list = query.findViewById(R.id.recyclerview);
        // With the server unreachable the next page fails and the screen toasts 加载失败.
        Host.offline();
        list.scrollBy(0, 100000);
        assertTrue(Host.await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast())));
        // freshServer brings back only the seeded works, so ten are published again to keep twelve
        // in total.
        Host.freshServer();
        publishTen();
        // Scrolling to the end again must ask for the failed page once more, which adds the last
        // two rows.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        assertTrue(Host.await(() -> rows(query) == 12));
    }

    /**
     * Publishes 练习0 to 练习9 straight through the API; toBlocking().first() waits for each reply, so
     * all ten exist before a screen asks for them.
     */
    private static void publishTen() {
        for (int i = 0; i < 10; i++) {
            RetrofitHelper.getInstance().releaseWork("2030-01-01 08:00:00", "点的投影", 101, "练习" + i, "内容", "", "").toBlocking().first();
        }
    }

    /** The teacher's list with ten more works than the seeded two, at its first page. */
    private static QueryWorkActivity queryTwelveWorks() {
        signIn("teacher");
        publishTen();
        QueryWorkActivity query = Host.launch(new Intent(RuntimeEnvironment.getApplication(), QueryWorkActivity.class));
        // Only the first page, 10 of the 12, shows at launch.
        assertTrue(Host.await(() -> rows(query) == 10));
        return query;
    }

    @Test
    public void publishesWithAFilePickedFromStorageAndTheListShowsIt() throws Exception {
        // Kept to compare with the bytes the server later serves for the uploaded file.
        byte[] content = "作业要求".getBytes("UTF-8");
        storageFile("Download/投影要求.docx", content);
        // Granted so the picker can list the files written to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        QueryWorkActivity query = queryWork();
        TeacherSendWorkActivity send = sendWork(query);
        fillTask(send);
        // Row 1 of the course popup is 直线的投影, which the classname label then shows.
        pickCourse(send, 1);
        assertEquals("直线的投影", text(send, R.id.classname));
        pickFile(send, "投影要求.docx");
        // split with limit -1 keeps empty ends, so the screen text splits into exactly 2 parts
        // only when the name appears once.
        assertEquals(2, Host.screen(send).split("投影要求.docx", -1).length);
        tap(send.findViewById(R.id.btn_send));
        assertTrue(Host.await(send::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Page 1 of the record lists newest first, so its first id is the work just published.
        int id = RetrofitHelper.getInstance().releaseRecord(1, "", "").toBlocking().first().getData().getList().get(0).getId();
        NotesBean work = RetrofitHelper.getInstance().selectOne(id).toBlocking().first().getData();
        assertEquals("直线投影作业", work.getTitle());
        assertEquals("投影要求.docx", work.getUrlName());
        // The stored url is relative to BaseUrl; the downloaded bytes must equal those written to
        // storage.
        Request file = new Request.Builder().url(RetrofitHelper.BaseUrl + work.getUrl()).build();
        assertArrayEquals(content, new OkHttpClient().newCall(file).execute().body().bytes());
        // Coming back reloads the list: three works, the new one on top, and startsWith leaves
        // room for anything after the minutes.
        back(query);
        assertEquals(3, rows(query));
        assertEquals("直线的投影", rowText(query, 0, R.id.tv_name));
        assertTrue(rowText(query, 0, R.id.tv_type).startsWith("2031-01-15 18:30"));
    }

    @Test
    public void aFileWhoseUploadFailsIsNotSentWithTheOthers() throws Exception {
        storageFile("Download/投影要求.docx", new byte[]{1});
        storageFile("Download/评分标准.docx", new byte[]{1});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TeacherSendWorkActivity send = sendWork(queryWork());
        fillTask(send);
        pickCourse(send, 1);
        pickFile(send, "投影要求.docx");
        // The second file is picked while offline, so its upload fails; the server returns before
        // the send.
        Host.offline();
        pickFile(send, "评分标准.docx");
        Host.freshServer();
        tap(send.findViewById(R.id.btn_send));
        assertTrue(Host.await(send::isFinishing));
        int id = RetrofitHelper.getInstance().releaseRecord(1, "", "").toBlocking().first().getData().getList().get(0).getId();
        NotesBean work = RetrofitHelper.getInstance().selectOne(id).toBlocking().first().getData();
        // Only the first file reached the work: its name alone, and no comma in url joining a
        // second path.
        assertEquals("投影要求.docx", work.getUrlName());
        assertFalse(work.getUrl().contains(","));
    }

    @Test
    public void sendChecks_askForTaskThenCourseThenFileInOrder() throws Exception {
        TeacherSendWorkActivity send = sendWork(queryWork());
        send(send, "请完善任务要求");
        // A filled task whose content is then cleared is still incomplete.
        fillTask(send);
        ((EditText) send.findViewById(R.id.et_advice)).setText("");
        send(send, "请完善任务要求");
        ((EditText) send.findViewById(R.id.et_advice)).setText("画出三面投影。");
        // The course is checked only once the task is complete, and the file only after the
        // course.
        send(send, "请选择课程");
        pickCourse(send, 0);
        send(send, "请选择文档");
        // None of the refused sends may publish: the screen stays open and the server still holds
        // only the two seeded works.
        Host.settle();
        assertFalse(send.isFinishing());
        assertEquals(2, RetrofitHelper.getInstance().releaseRecord(1, "", "").toBlocking().first().getData().getList().size());
    }

    @Test
    public void picker_listsStorageFilesAndReturnsThePickWithCode1UnderFile() throws Exception {
        // Storage holds two documents in visible folders, a .txt, a PDF under a dot folder and a
        // real PNG.
        storageFile("Download/投影要求.docx", new byte[]{1});
        storageFile("Documents/成绩/成绩.xlsx", new byte[]{1});
        storageFile("Download/说明.txt", new byte[]{1});
        storageFile(".cache/隐藏.pdf", new byte[]{1});
        // Real image bytes from the stub server's files, so a thumbnail can be decoded.
        File png = storageFile("Pictures/投影图.png", Files.readAllBytes(Paths.get("stubs/server/files/img/t1.png")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TeacherSendWorkActivity send = sendWork(queryWork());
        Intent pick = openPicker(send);
        MediaStoreActivity picker = Host.launch(pick);
        List<String> docs = names(pickerPage(picker, 0));
        // The documents page lists just the .docx and .xlsx; the .txt and the file under .cache
        // are left out.
        assertEquals(2, docs.size());
        assertTrue(docs.containsAll(Arrays.asList("投影要求.docx", "成绩.xlsx")));
        RecyclerView images = pickerPage(picker, 1);
        assertEquals(Arrays.asList("投影图.png"), names(images));
        ImageView thumb = images.getChildAt(0).findViewById(R.id.iv_icon);
        // The thumbnail loads asynchronously, hence the wait for a drawable.
        assertTrue(Host.await(() -> thumb.getDrawable() != null));
        tap(images.getChildAt(0));
        // One tap ends the pick at once, with result code 1.
        assertTrue(picker.isFinishing());
        assertEquals(1, shadowOf(picker).getResultCode());
        // The result goes through a Parcel as a real delivery would, so FileInfo must survive
        // writeToParcel and CREATOR.
        Parcel parcel = Parcel.obtain();
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        // Without FileInfo's class loader the extras cannot unparcel the custom type.
        delivered.setExtrasClassLoader(FileInfo.class.getClassLoader());
        ArrayList<FileInfo> files = delivered.getParcelableArrayListExtra("file");
        assertEquals(1, files.size());
        assertEquals("投影图.png", files.get(0).getFileName());
        assertEquals(png.getPath(), files.get(0).getFilePath());
    }

    @Test
    public void listsTheSubmissionsWithTheirCountOrTheEmptyView() throws Exception {
        QueryWorkActivity query = queryWork();
        // The first work has one submission, from 李明, not yet graded, so its action reads 批阅.
        tapRow(query, 0, R.id.tv_look);
        TeacherPostActivity post = Host.next();
        assertTrue(Host.await(() -> rows(post) == 1));
        assertEquals("提交人数:1", text(post, R.id.tv_student));
        assertEquals("李明", rowText(post, 0, R.id.tv_name));
        assertEquals("批阅", rowText(post, 0, R.id.tv_do));
        // The second work has no submissions, so the empty view shows instead.
        tapRow(query, 1, R.id.tv_look);
        TeacherPostActivity none = Host.next();
        assertTrue(Host.await(() -> none.findViewById(R.id.emptyLayout).isShown()));
        assertFalse(none.findViewById(R.id.ll).isShown());
    }

    @Test
    public void gradesASubmissionThenShowsItGradedAndOpensItsFile() throws Exception {
        TeacherPostActivity.toActivity(queryWork(), 1);
        TeacherPostActivity post = Host.next();
        assertTrue(Host.await(() -> rows(post) == 1));
        tapRow(post, 0, R.id.tv_do);
        TeacherCheckActivity check = Host.next();
        assertTrue(Host.await(() -> "未批阅".equals(text(check, R.id.tv_zhuantai))));
        ((EditText) check.findViewById(R.id.et_defen)).setText("90");
        ((EditText) check.findViewById(R.id.et_pingyu)).setText("作图规范");
        tap(check.findViewById(R.id.btn_do));
        assertTrue(Host.await(check::isFinishing));
        assertEquals("批阅成功", ShadowToast.getTextOfLatestToast());
        // Back on the submissions, the graded row's action turns to 查看.
        back(post);
        assertEquals("查看", rowText(post, 0, R.id.tv_do));
        tapRow(post, 0, R.id.tv_do);
        TeacherCheckActivity graded = Host.next();
        assertTrue(Host.await(() -> "已批阅".equals(text(graded, R.id.tv_zhuantai))));
        assertEquals("【评语】：作图规范", text(graded, R.id.tv_comment));
        assertEquals("得分：90", text(graded, R.id.tv_defen));
        assertFalse(graded.findViewById(R.id.et_defen).isShown() || graded.findViewById(R.id.btn_do).isShown());
        GridView files = graded.findViewById(R.id.noscroll);
        // The attached file opens in the web viewer at BaseUrl plus its relative path.
        tap(files.getChildAt(0).findViewById(R.id.ll_file));
        x5WebUrlActivity viewer = Host.next();
        assertEquals(RetrofitHelper.BaseUrl + "res/g3.docx", shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aSubmissionLostWithTheNetworkClosesTheLoadingDialog() throws Exception {
        QueryWorkActivity query = queryWork();
        // Offline, loading submission 1 fails with 获取失败, and the loading dialog must be closed
        // rather than left showing.
        Host.offline();
        TeacherCheckActivity.toActivity(query, 1);
        Host.next();
        assertTrue(Host.await(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grading_needsBothCommentAndScoreElseStaysUngraded() throws Exception {
        TeacherCheckActivity.toActivity(queryWork(), 1);
        TeacherCheckActivity check = Host.next();
        assertTrue(Host.await(() -> check.findViewById(R.id.et_defen).isShown()));
        // Both blank, score only and comment only must each be refused with the same toast.
        for (String[] typed : new String[][]{{"", ""}, {"80", ""}, {"", "很好"}}) {
            ((EditText) check.findViewById(R.id.et_defen)).setText(typed[0]);
            ((EditText) check.findViewById(R.id.et_pingyu)).setText(typed[1]);
            ShadowToast.reset();
            tap(check.findViewById(R.id.btn_do));
            assertEquals("请填写评语和得分", ShadowToast.getTextOfLatestToast());
        }
        Host.settle();
        assertFalse(check.isFinishing());
        // lookWork(1) still reports an empty score, so no grade was sent.
        assertEquals("", RetrofitHelper.getInstance().lookWork(1).toBlocking().first().getData().getFraction());
    }

    /**
     * Returns to screen as when the one above it closes, then lets its reload run.
     */
    private static void back(Activity screen) {
        Host.comeBackTo(screen);
        Host.settle();
    }

    /**
     * performClick runs the listener; idling the main looper then runs what it posted, such as
     * dialogs or screen starts.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, so only visible rows can
     * be read.
     */
    private static View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(Activity screen, int position, int child) {
        tap(row(screen, position).findViewById(child));
    }

    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /**
     * Acts on the newest dialog, so the tap that opens the picker must come just before; month is
     * zero-based, e.g. Calendar.MAY is 4.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Counts adapter items, not laid-out children, so rows still off screen count too.
     */
    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Writes under the external storage root, making any missing folders, and returns the file for
     * path checks.
     */
    private static File storageFile(String path, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private QueryWorkActivity queryWork() throws Exception {
        signIn("teacher");
        QueryWorkActivity query = Host.launch(new Intent(RuntimeEnvironment.getApplication(), QueryWorkActivity.class));
        assertTrue(Host.await(() -> rows(query) == 2));
        return query;
    }

    private TeacherSendWorkActivity sendWork(QueryWorkActivity query) throws Exception {
        tap(Host.find(query, "发布作业"));
        TeacherSendWorkActivity send = Host.next();
        Host.settle();
        return send;
    }

    /**
     * Reset first so a toast from an earlier step cannot pass the check.
     */
    private static void send(TeacherSendWorkActivity send, String toast) {
        ShadowToast.reset();
        tap(send.findViewById(R.id.btn_send));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Deadline 2031-01-15 18:30, title and content. */
    private static void fillTask(TeacherSendWorkActivity send) {
        // The time field opens a date dialog, and setting the date opens a time dialog.
        tap(send.findViewById(R.id.tv_time));
        pickDate(2031, Calendar.JANUARY, 15);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) send.findViewById(R.id.ev_title)).setText("直线投影作业");
        ((EditText) send.findViewById(R.id.et_advice)).setText("画出三面投影。");
    }

    /** Opens the course popup and taps the row at position. */
    private static void pickCourse(TeacherSendWorkActivity send, int position) {
        tap(send.findViewById(R.id.rl_classname));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idling lets the popup's list lay out before its rows are read.
        ShadowLooper.idleMainLooper();
        RecyclerView courses = popup.getContentView().findViewById(R.id.activity_title_recy);
        tap(courses.findViewHolderForAdapterPosition(position).itemView);
        assertFalse(popup.isShowing());
    }

    /** Picks the named document in the picker; its upload then runs. */
    private static void pickFile(TeacherSendWorkActivity send, String name) {
        Intent pick = openPicker(send);
        MediaStoreActivity picker = Host.launch(pick);
        RecyclerView docs = pickerPage(picker, 0);
        // names reads children in order, so its index is the child to tap.
        tap(docs.getChildAt(names(docs).indexOf(name)));
        // The test launched the picker itself, so its result is handed back by hand; settle then
        // lets the upload run.
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Taps the add tile; the picker opens for result. */
    private static Intent openPicker(TeacherSendWorkActivity send) {
        GridView grid = send.findViewById(R.id.feedback_act_rv);
        // The add tile sits last in the grid, after any picked files.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.list_popup_fabu_grid));
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(MediaStoreActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    private static RecyclerView pickerPage(MediaStoreActivity picker, int page) {
        ViewPager pager = picker.findViewById(R.id.view_pager);
        // Selects the page and idles so it is laid out; the pager child at the same index is taken
        // as that page.
        pager.setCurrentItem(page);
        ShadowLooper.idleMainLooper();
        return pager.getChildAt(page).findViewById(R.id.rv_doc);
    }

    /**
     * Reads only laid-out children, so the names are those of the rows on screen, in order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
