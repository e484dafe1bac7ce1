/*
 * Drives the cloud storage screens end to end. It lists and previews the signed-in user's files,
 * uploads a file placed on emulated external storage, and uploads a video started from a web
 * page's JavaScript bridge. The helpers share one flow: open taps a named entry on the main screen
 * and returns the next activity, and onDevice writes a file for the picker to find. pick then runs
 * the picker activity for real and feeds its result back to the requesting screen. Assertions
 * check list rows, toasts and the server's search results.
 */
package com.pelnetro.platforms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.CloudStorageActivity;
import com.pelnetro.platforms.ui.activity.HelpActivity;
import com.pelnetro.platforms.ui.activity.UploadFileActivity;
import com.pelnetro.platforms.ui.activity.UploadVideoActivity;
import com.pelnetro.platforms.ui.activity.x5WebUrlActivity;
import com.pelnetro.platforms.ui.bean.YuyinResultBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.Host;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StorageTest extends AppTest {

    /**
     * The method is generic so callers get the started activity typed by assignment. If the wrong
     * type is assigned, the cast fails at the call site.
     */
    private static <T extends Activity> T open(String entry) {
        MainActivity main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.find(main, entry).performClick();
        return Host.next();
    }

    private static File onDevice(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Missing parent folders are created first so that nested paths can be written. The
        // content embeds the path, so each file's bytes differ.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("content of " + path).getBytes("UTF-8"));
        return file;
    }

    /** Taps the file field, picks the named file in MediaStoreActivity and hands its answer back. */
    private static void pick(Activity screen, String name) {
        screen.findViewById(R.id.tv_file).performClick();
        // The tap must have started an activity for a result. Its intent is kept because
        // receiveResult needs that same request intent to route the answer back.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The permission is granted before the picker starts, so it can read the file that
        // onDevice wrote.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        Activity picker = Host.launch(request.intent);
        // Idling lets the picker fill its list before the file name is searched for.
        ShadowLooper.idleMainLooper();
        ((View) Host.find(picker, name).getParent()).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Reads a text from a bound row. A row that is not laid out has no view holder, so this lookup
     * throws instead of returning.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void cloudStorageListsTheUsersFilesAndPreviewsOne() {
        signIn("student");
        CloudStorageActivity cloud = open("云存储");
        final RecyclerView list = cloud.findViewById(R.id.recyclerview);
        // Exactly one file is expected for this account before anything is uploaded.
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("实训报告.pdf", row(list, 0, R.id.tv_title));
        assertTrue(row(list, 0, R.id.tv_time).startsWith("2024-05-20 "));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_yulan).performClick();
        x5WebUrlActivity viewer = Host.next();
        String url = Host.origin() + "/upload/res/g2.pdf";
        assertEquals(url, viewer.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());
        // Clearing the active network makes the second screen count as offline. Its single row
        // then has to come from what the first load cached.
        shadowOf((ConnectivityManager) cloud.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final RecyclerView offline = Host.<CloudStorageActivity>launch(new Intent(cloud, CloudStorageActivity.class)).findViewById(R.id.recyclerview);
        assertTrue("offline, the list comes from the cache", Host.await(() -> offline.getAdapter().getItemCount() == 1));
    }

    @Test
    public void uploadedFileIsListedAfterARefresh() throws Exception {
        signIn("student");
        onDevice("Download/周报.docx");
        CloudStorageActivity cloud = open("云存储");
        final RecyclerView list = cloud.findViewById(R.id.recyclerview);
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 1));
        cloud.findViewById(R.id.iv_right2).performClick();
        final UploadFileActivity upload = Host.next();
        pick(upload, "周报.docx");
        // The upload screen finishing marks the end of the upload. The refresh afterwards is what
        // brings the new file into the already open list.
        assertTrue(Host.await(upload::isFinishing));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        pullDown(cloud.findViewById(R.id.refresh));
        assertTrue(Host.await(() -> list.getAdapter().getItemCount() == 2));
        // The new file takes row 0, so the list is expected newest first.
        assertEquals("周报.docx", row(list, 0, R.id.tv_title));
    }

    @Test
    public void videoFromTheHelpPageIsUploadedAndPublished() throws Exception {
        signIn("student");
        onDevice("Movies/焊接演示.mp4");
        HelpActivity help = open("热点");
        // The bridge is fetched under its JavaScript name "shixun", the same way a page script
        // would reach it.
        final HelpActivity.JsToAndroid bridge = (HelpActivity.JsToAndroid) shadowOf((WebView) help.findViewById(R.id.web)).getJavascriptInterface("shixun");
        // getText runs on a separate thread, as a page script's call would. join ensures the
        // started activity exists before Host.next reads it.
        Thread page = new Thread(bridge::getText);
        page.start();
        page.join();
        final UploadVideoActivity upload = Host.next();
        pick(upload, "焊接演示.mp4");
        // Settling lets the picked file reach the form before the name is typed and the form is
        // submitted.
        Host.settle();
        ((EditText) upload.findViewById(R.id.et_name)).setText("焊接演示");
        Host.find(upload, "提交").performClick();
        assertTrue(Host.await(upload::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The upload is verified on the server side through the search API, blocking for its first
        // emission. It is not checked through any screen.
        List<YuyinResultBean.DataBean> found = RetrofitHelper.getInstance().yuyinSearch("焊接演示").toBlocking().first().getData();
        assertEquals(1, found.size());
        assertEquals("焊接演示", found.get(0).getVname());
        // The stored video URL is expected to be a relative path beginning with "u/".
        assertTrue(found.get(0).getVurl().startsWith("u/"));
    }
}
