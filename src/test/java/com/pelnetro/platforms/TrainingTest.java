/*
 * Exercises the training screens for the student and teacher roles: the three-level and five-level
 * catalog trees, the paged practice grids, and the detail screen with its guidance, tests,
 * questions and images tabs. Helpers turn gestures into calls. row idles the looper so a view
 * holder exists, rows waits for an exact item count, tap sends a raw down-up touch at a point, and
 * scrollToEnd scrolls as far as a list goes to trigger loading more. Network loss is simulated
 * with Host.offline and undone with Host.freshServer. Each failure is recognised by its "获取失败"
 * toast.
 */
package com.pelnetro.platforms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.pelnetro.platforms.base.widget.BaseTabViewPagerAdapter;
import com.pelnetro.platforms.ui.PracticeActivity;
import com.pelnetro.platforms.ui.activity.FiveScreenActivity;
import com.pelnetro.platforms.ui.activity.FiveTreeActivity;
import com.pelnetro.platforms.ui.activity.PhotoPreviewActivity;
import com.pelnetro.platforms.ui.activity.StartAnswerActivity;
import com.pelnetro.platforms.ui.activity.TeacherPraActivity;
import com.pelnetro.platforms.ui.activity.ThreeTreeActivity;
import com.pelnetro.platforms.ui.activity.TrainDetailActivity;
import com.pelnetro.platforms.ui.activity.VideoActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import host.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainingTest extends AppTest {

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * There are two overloads because View and Activity each declare their own findViewById. Each
     * overload's result is cast to RecyclerView through the return type.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets a pending layout create the holder. Without it,
        // findViewHolderForAdapterPosition can return null right after a data change.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean rows(RecyclerView list, int count) {
        // The await result is returned so callers can assert on it. The count must match exactly,
        // so overshooting a page fails as well as falling short.
        return Host.await(() -> list.getAdapter().getItemCount() == count);
    }

    private static String opened() {
        return Host.nextIntent().getComponent().getClassName();
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, both stamped at time zero, form a tap with no
        // duration. Idling afterwards delivers whatever the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void scrollToEnd(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // The looper is idled before scrolling so the latest rows are laid out. The large offset
        // then moves as far as the list allows, onto its last rows.
        list.scrollBy(0, 100000);
    }

    /**
     * Opens the detail screen directly with the extras it reads. The name and the "iamgeurl" image
     * path are the same for every test; only the catalog id and the type vary.
     */
    private static TrainDetailActivity detail(int catalogId, int type) {
        return Host.launch(intent(TrainDetailActivity.class).putExtra("id", catalogId)
                .putExtra("name", "点的投影").putExtra("type", type).putExtra("iamgeurl", "img/c1.png"));
    }

    /**
     * The tab's view, reached as a user does: by tapping its segment.
     */
    private static View tab(TrainDetailActivity detail, int index) {
        SegmentControlView segments = detail.findViewById(R.id.segmentControlView);
        // The control is treated as four equal segments and tapped at the centre of one. For
        // example, index 2 on a 400-pixel control hits x = 400 × 2.5 / 4 = 250, at y 5 near the
        // top.
        tap(segments, segments.getWidth() * (index + 0.5f) / 4, 5);
        ViewPager pager = detail.findViewById(R.id.layFragme);
        // The fragment comes from the adapter by index. Its view may not exist until the pager has
        // moved, so the view is awaited.
        Fragment fragment = ((BaseTabViewPagerAdapter) pager.getAdapter()).getItem(index);
        Host.await(() -> fragment.getView() != null);
        return fragment.getView();
    }

    @Test
    public void threeTreeMarksAParentAndALeafOpensTheGridOfTheRole() {
        signIn("student");
        MainActivity main = Host.launch(intent(MainActivity.class));
        Host.find(main, "实训课程").performClick();
        ThreeTreeActivity tree = Host.next();
        RecyclerView parents = list(tree, R.id.parent);
        RecyclerView children = list(tree, R.id.child);
        // Two parent rows are expected. Tapping the second must show its marker bar and load
        // exactly two children.
        assertTrue(rows(parents, 2));
        row(parents, 1).performClick();
        assertEquals(View.VISIBLE, row(parents, 1).findViewById(R.id.view_tiao).getVisibility());
        assertEquals(2, children.getAdapter().getItemCount());
        // Each child row holds its own nested list of leaves, found inside the child's item view.
        RecyclerView leaves = list(row(children, 0), R.id.recyclerview);
        row(leaves, 1).findViewById(R.id.tv_name).performClick();
        Intent practice = Host.nextIntent();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        // The leaf's parent id travels to the grid as a string extra.
        assertEquals("1007", practice.getStringExtra("parentid"));
        // Switching to the teacher role without rebuilding the tree shows that the same tap picks
        // its target by the role current at tap time.
        signIn("teacher");
        row(leaves, 1).findViewById(R.id.tv_name).performClick();
        assertEquals(TeacherPraActivity.class.getName(), opened());
    }

    @Test
    public void fiveTreeColumnsCascadeAndALevelFiveItemOpensItsGrid() {
        signIn("student");
        MainActivity main = Host.launch(intent(MainActivity.class));
        Host.find(main, "五级目录").performClick();
        FiveTreeActivity tree = Host.next();
        int[] columns = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five};
        assertTrue(rows(list(tree, R.id.one), 2));
        // Tapping the first row of columns one to four opens each next column in turn. The chain
        // ends with two rows in column five.
        for (int column = 0; column < 4; column++) {
            row(list(tree, columns[column]), 0).performClick();
        }
        assertEquals(2, list(tree, R.id.five).getAdapter().getItemCount());
        // Choosing another top row must reset everything below it. Column two reloads with one
        // row, and columns three to five empty out.
        row(list(tree, R.id.one), 1).performClick();
        assertEquals(1, list(tree, R.id.two).getAdapter().getItemCount());
        for (int column = 2; column < 5; column++) {
            assertEquals(0, list(tree, columns[column]).getAdapter().getItemCount());
        }
        row(list(tree, R.id.two), 0).performClick();
        row(list(tree, R.id.three), 0).performClick();
        row(list(tree, R.id.four), 0).performClick();
        row(list(tree, R.id.five), 0).performClick();
        // Following the new branch down to column five opens that item's grid, which carries its
        // own parent id.
        Intent grid = Host.nextIntent();
        assertEquals(FiveScreenActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("5003", grid.getStringExtra("parentid"));
    }

    @Test
    public void practiceGridPagesRefreshesAndSwitchesKind() {
        signIn("student");
        PracticeActivity grid = Host.launch(intent(PracticeActivity.class).putExtra("parentid", "1001"));
        RecyclerView list = list(grid, R.id.recyclerview);
        // The first page holds 10 rows. Scrolling to the end adds 2 for a total of 12, and a
        // pull-down refresh drops back to the first 10.
        assertTrue(rows(list, 10));
        scrollToEnd(list);
        assertTrue(rows(list, 12));
        // The list returns to the top and is laid out before the pull-down gesture.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pullDown(grid.findViewById(R.id.refresh));
        assertTrue(rows(list, 10));
        SegmentControlView segments = grid.findViewById(R.id.segmentControlView);
        // Tapping at three quarters of the control's width switches the kind. That kind lists
        // three rows, and its first row opens the detail screen with type 2 and id 113.
        tap(segments, segments.getWidth() * 0.75f, 5);
        assertTrue(rows(list, 3));
        row(list, 0).performClick();
        Intent detail = Host.nextIntent();
        assertEquals(TrainDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("type", 0));
        assertEquals(113, detail.getIntExtra("id", 0));
    }

    @Test
    public void teacherAndLevelFiveGridsLoadTheirOwnRows() {
        signIn("teacher");
        TeacherPraActivity teacher = Host.launch(intent(TeacherPraActivity.class).putExtra("parentid", "1001"));
        RecyclerView list = list(teacher, R.id.recyclerview);
        // The teacher grid pages the same way, 10 then 12. Its other kind lists two rows instead
        // of three.
        assertTrue(rows(list, 10));
        scrollToEnd(list);
        assertTrue(rows(list, 12));
        SegmentControlView segments = teacher.findViewById(R.id.segmentControlView);
        tap(segments, segments.getWidth() * 0.75f, 5);
        assertTrue(rows(list, 2));
        FiveScreenActivity five = Host.launch(intent(FiveScreenActivity.class).putExtra("parentid", "5001"));
        // The level-five grid loads its own three rows for parent "5001"; the first row carries
        // detail id 101.
        assertTrue(rows(list(five, R.id.recyclerview), 3));
        row(list(five, R.id.recyclerview), 0).performClick();
        assertEquals(101, Host.nextIntent().getIntExtra("id", 0));
    }

    @Test
    public void gridsFinishALoadLostWithTheNetworkAndAskForItAgain() throws Exception {
        signIn("student");
        PracticeActivity practice = Host.launch(intent(PracticeActivity.class).putExtra("parentid", "1001"));
        assertTrue(rows(list(practice, R.id.recyclerview), 10));
        // The practice grid and then the teacher grid must each recover a load-more that failed
        // offline, reaching 12 rows once the server is back.
        loadMoreOffline(list(practice, R.id.recyclerview));
        assertTrue(rows(list(practice, R.id.recyclerview), 12));
        signIn("teacher");
        TeacherPraActivity teacher = Host.launch(intent(TeacherPraActivity.class).putExtra("parentid", "1001"));
        assertTrue(rows(list(teacher, R.id.recyclerview), 10));
        loadMoreOffline(list(teacher, R.id.recyclerview));
        assertTrue(rows(list(teacher, R.id.recyclerview), 12));
        // Going offline before launching makes the very first load fail. After the server returns,
        // only a pull-down refresh brings the three rows.
        Host.offline();
        // The toast is reset so that the awaited text can only come from this launch.
        ShadowToast.reset();
        FiveScreenActivity five = Host.launch(intent(FiveScreenActivity.class).putExtra("parentid", "5001"));
        assertTrue(Host.await(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
        Host.freshServer();
        pullDown(five.findViewById(R.id.refresh));
        assertTrue(rows(list(five, R.id.recyclerview), 3));
    }

    /**
     * Scrolls to the end while the network is lost, waits for the failure and scrolls there again
     * once it is back.
     */
    private static void loadMoreOffline(RecyclerView list) throws Exception {
        Host.offline();
        ShadowToast.reset();
        scrollToEnd(list);
        assertTrue(Host.await(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast())));
        Host.freshServer();
        // Scrolling back 100 pixels first gives the following scrollToEnd some distance to move.
        // Scrolling again from the very end would not move the list, so no new load could be
        // triggered.
        list.scrollBy(0, -100);
        scrollToEnd(list);
    }

    @Test
    public void detailSegmentsAndPagesMoveTogether() throws Exception {
        signIn("student");
        TrainDetailActivity detail = detail(101, 1);
        // Both the name passed in the extras and the status text "在修中" must appear on the screen.
        assertNotNull(Host.find(detail, "点的投影"));
        assertNotNull(Host.find(detail, "在修中"));
        ViewPager pager = detail.findViewById(R.id.layFragme);
        tab(detail, 2);
        assertEquals(2, pager.getCurrentItem());
        // This is the other direction: moving the pager must update the control's selected
        // segment.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // The selection is read by reflection from the control's private mSelected field.
        java.lang.reflect.Field selected = SegmentControlView.class.getDeclaredField("mSelected");
        selected.setAccessible(true);
        assertEquals(3, selected.getInt(detail.findViewById(R.id.segmentControlView)));
    }

    @Test
    public void guidanceFiltersPagesAndOpensVideosAndDocuments() {
        signIn("student");
        TrainDetailActivity detail = detail(101, 1);
        View guidance = tab(detail, 0);
        RecyclerView list = list(guidance, R.id.recyclerview);
        // Guidance pages at 10 rows, and one scroll to the end reaches all 11.
        assertTrue(rows(list, 10));
        scrollToEnd(list);
        assertTrue(rows(list, 11));
        // The view is fetched again after leaving because the pager rebuilds it. The rebuilt list
        // starts over at its first page of 10.
        guidance = guidanceAfterLeaving(detail);
        list = list(guidance, R.id.recyclerview);
        assertTrue(rows(list, 10));
        guidance.findViewById(R.id.btn_video).performClick();
        // The video filter shows 3 rows and the text filter 8, which together add up to the 11
        // rows of the unfiltered list.
        assertTrue(rows(list, 3));
        row(list, 0).findViewById(R.id.tv_look).performClick();
        Intent video = Host.nextIntent();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // A video's URL must lie under the server's upload path and end in ".mp4".
        assertTrue(video.getStringExtra("url").startsWith(Host.origin() + "/upload/") && video.getStringExtra("url").endsWith(".mp4"));
        guidance.findViewById(R.id.btn_text).performClick();
        assertTrue(rows(list, 8));
        row(list, 0).findViewById(R.id.tv_look).performClick();
        assertEquals(x5WebUrlActivity.class.getName(), opened());
        // After the tab is left and rebuilt, the filter must not persist, so the full first page
        // of 10 returns.
        assertTrue(rows(list(guidanceAfterLeaving(detail), R.id.recyclerview), 10));
    }

    /**
     * The guidance view after a visit to the Q&A tab, for which the pager rebuilds it.
     */
    private static View guidanceAfterLeaving(TrainDetailActivity detail) {
        tab(detail, 2);
        return tab(detail, 0);
    }

    @Test
    public void guidanceWithoutMaterialShowsTheEmptyView() {
        signIn("student");
        View guidance = tab(detail(110, 1), 0);
        // Catalog 110 has no material, so the empty layout is awaited rather than a row count.
        assertTrue(Host.await(() -> guidance.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void testsTabEntersTheAnswerPageOfAPaper() {
        signIn("student");
        TrainDetailActivity detail = detail(101, 1);
        RecyclerView papers = list(tab(detail, 1), R.id.recyclerview);
        // The tests tab lists two papers, and entering the first opens the answer page in a
        // WebView.
        assertTrue(rows(papers, 2));
        row(papers, 0).findViewById(R.id.tv_into).performClick();
        StartAnswerActivity answer = Host.next();
        String url = shadowOf((android.webkit.WebView) answer.findViewById(R.id.web)).getLastLoadedUrl();
        // The answer URL must carry the signed-in user's token and id, followed by a paper id
        // whose value is left unchecked.
        assertTrue(url, url.startsWith(Host.origin() + "/website/Test/answer?token=tk-u2&userId=u2&id="));
    }

    @Test
    public void questionsShowMineOrAllWithRepliesAndAReplyIsStoredUnderItsComment() {
        signIn("student");
        View questions = tab(detail(101, 1), 2);
        RecyclerView list = list(questions, R.id.recyclerview);
        // At first the list shows two questions; the filter for all questions raises it to three.
        assertTrue(rows(list, 2));
        questions.findViewById(R.id.btn_all_ask).performClick();
        assertTrue(rows(list, 3));
        // Tapping the first question's comment count opens the reply dialog, which is read back as
        // the latest dialog.
        row(list, 0).findViewById(R.id.tv_comment).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.et_input)).setText("谢谢老师");
        reply.findViewById(R.id.tv_send).performClick();
        // Sending a reply adds a row and raises the first question's count to 2, so replies appear
        // as rows beneath their question.
        assertTrue(rows(list, 4));
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_comment)).getText().toString());
        // Scrolling to position 2 makes rows 1 and 2 bound so that both reply texts can be read.
        // Either of them may hold the new reply.
        list.scrollToPosition(2);
        String replies = ((TextView) row(list, 1).findViewById(R.id.tv_comment)).getText() + "|"
                + ((TextView) row(list, 2).findViewById(R.id.tv_comment)).getText();
        assertTrue(replies, replies.contains("谢谢老师"));
    }

    @Test
    public void aQuestionIsCutAt150CharactersAndEachPostCarriesTheImagePickedForIt() throws Exception {
        signIn("student");
        TrainDetailActivity detail = detail(101, 1);
        View questions = tab(detail, 2);
        RecyclerView list = list(questions, R.id.recyclerview);
        assertTrue(rows(list, 2));
        EditText input = questions.findViewById(R.id.et_advice);
        // Sending with an empty field must only show the toast and must add no row.
        questions.findViewById(R.id.tv_send).performClick();
        assertEquals("请填写话题内容", ShadowToast.getTextOfLatestToast());
        // 151 copies of one character are typed: the field keeps 150 and shows the maximum-length
        // toast.
        input.setText(new String(new char[151]).replace('\0', '字'));
        assertEquals(150, input.length());
        assertEquals(detail.getString(R.string.feed_back_act_layout_words_max), ShadowToast.getTextOfLatestToast());
        // The read permission is granted so that the image file written by pickImage can be
        // loaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pickImage(detail, questions, "photo.png", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        input.setText("零件图怎么标注公差？");
        questions.findViewById(R.id.tv_send).performClick();
        assertTrue(rows(list, 3));
        // After a post with text and image, the list grows to three and the awaited toast confirms
        // the submit.
        assertTrue(Host.await(() -> "提交成功拉".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("零件图怎么标注公差？", ((TextView) row(list, 0).findViewById(R.id.tv_item_content)).getText().toString());
        android.widget.GridView images = row(list, 0).findViewById(R.id.rl_list_im);
        // Tapping the first image of the new question shows a dialog.
        images.getAdapter().getView(0, null, images).findViewById(R.id.iv_user_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second image, different from the first, is picked for the next post.
        pickImage(detail, questions, "photo2.png", "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGM4IScHRAwQCgAfJgQRoo8irwAAAABJRU5ErkJggg==");
        input.setText("第二个问题");
        questions.findViewById(R.id.tv_send).performClick();
        assertTrue(rows(list, 4));
        images = row(list, 0).findViewById(R.id.rl_list_im);
        // The first image of the newest post is fetched from its URL. A decoded width of 2 matches
        // the second image, so the newer post did not reuse the first one's picture.
        try (java.io.InputStream in = new java.net.URL((String) images.getAdapter().getItem(0)).openStream()) {
            assertEquals(2, android.graphics.BitmapFactory.decodeStream(in).getWidth());
        }
    }

    /**
     * Taps the Q&A add tile and picks an image of the given PNG bytes in the platform's picker.
     */
    private static void pickImage(Activity detail, View questions, String name, String png) throws Exception {
        ShadowLooper.idleMainLooper();
        ((android.widget.GridView) questions.findViewById(R.id.feedback_act_rv)).getAdapter()
                .getView(0, null, null).findViewById(R.id.list_popup_fabu_grid).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The request must be the platform's ACTION_GET_CONTENT picker, answered below with a file
        // URI.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bytes are written as a real file so that the screen can read the image behind
            // the returned file URI.
            out.write(Base64.getDecoder().decode(png));
        }
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowLooper.idleMainLooper();
        // Idling and then settling let the screen finish taking in the picked image before the
        // caller sends a post.
        Host.settle();
    }

    @Test
    public void treeImagesOpenInThePreview() {
        signIn("student");
        // Tab index 3 lists the images. The first image opens the preview with its full URL under
        // the server's upload path.
        RecyclerView images = list(tab(detail(101, 1), 3), R.id.recyclerview);
        assertTrue(rows(images, 2));
        row(images, 0).findViewById(R.id.img).performClick();
        Intent preview = Host.nextIntent();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Host.origin() + "/upload/img/t1.png", preview.getStringExtra("url"));
    }

    @Test
    public void guidanceLoadsMoreAfterAnEmptyFilterAndOpensAPathWithoutADotInTheViewer() {
        signIn("student");
        View guidance = tab(detail(102, 1), 0);
        RecyclerView list = list(guidance, R.id.recyclerview);
        assertTrue(rows(list, 10));
        // The text filter for catalog 102 returns nothing, so the empty layout must show.
        guidance.findViewById(R.id.btn_text).performClick();
        assertTrue(Host.await(() -> guidance.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE));
        boolean[] loaded = {false};
        // The observer records when the video filter's reload reaches the adapter, since that
        // first load's row count is not checked.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loaded[0] = true;
            }
        });
        guidance.findViewById(R.id.btn_video).performClick();
        assertTrue(Host.await(() -> loaded[0]));
        // After an empty filter, loading more must still work, bringing the list to 11 rows.
        scrollToEnd(list);
        assertTrue(rows(list, 11));
        list.scrollToPosition(0);
        // The first row's path has no dot, yet it must still open in the web viewer.
        row(list, 0).findViewById(R.id.tv_look).performClick();
        assertEquals(x5WebUrlActivity.class.getName(), opened());
    }
}
