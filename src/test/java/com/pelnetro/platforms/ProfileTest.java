/*
 * Tests the profile screen reached from the main screen: the fields it shows for a student and for
 * a teacher, the avatar change through a permission request, a picker dialog, the camera or
 * gallery, a crop and an upload, and the name change. The avatar steps do by hand what the system
 * would do. answer reads the permission request the tap started and feeds back a result, and
 * choose taps a dialog option and returns the picker request. The test writes image bytes into the
 * content URI a request names before returning its result. profile keeps the main activity in the
 * main field so tests can check that changes reach it. Lasting changes are checked by logging in
 * again and after restartProcess.
 */
package com.pelnetro.platforms;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.RxPhotoTool;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.ui.activity.SetUserNameActivity;
import com.pelnetro.platforms.ui.activity.UpdateUserInfoActivity;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import host.Host;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {
    /** The colour of the seeded avatar img/a2.png. */
    private static final int SEEDED = 0xff28a0aa;
    /**
     * These are the extras under which the permission request intent carries the names asked for
     * and the grant results; answer reads the first and writes both.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * Set by profile and read by tests to check that a change also shows on the main screen.
     */
    private MainActivity main;

    /** FileProvider keeps the storage roots it first read, and each test gets new ones. */
    @Before
    public void forgetStorageRoots() throws Exception {
        // Reads FileProvider's private static sCache map by reflection and clears it before each
        // test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private UpdateUserInfoActivity profile() {
        main = Host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.find(main, "个人信息").performClick();
        // Takes Main's start off the list the avatar steps read the pickers' requests from.
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        return Host.next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int avatar(Activity activity) {
        Drawable d = ((ImageView) activity.findViewById(R.id.circle_pic)).getDrawable();
        // Reads the top-left pixel. Anything other than a bitmap gives 0, which matches neither
        // SEEDED, whose alpha is ff, nor red.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    private static boolean red(int pixel) {
        // The bounds are loose because the red photo goes through JPEG at quality 90, which can
        // shift pure red (255, 0, 0) slightly; the pixel must still be mostly red.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    private static void tap(Activity activity, int id) {
        // Draining the looper before the click too lets pending work, such as showing a dialog,
        // finish first.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the permission request the avatar tap made, as the system's permission screen would. */
    private static void answer(UpdateUserInfoActivity info, boolean grant) {
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra(NAMES);
        // The avatar tap must ask for exactly these three permissions in this order, so one result
        // is returned for each name.
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA), Arrays.asList(asked));
        if (grant) {
            // Granting in the shadow application as well keeps later permission checks in line
            // with the granted result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, asked).putExtra(RESULTS, new int[]{result, result, result}));
        ShadowLooper.idleMainLooper();
    }

    private static ShadowActivity.IntentForResult choose(UpdateUserInfoActivity info, String option) {
        Host.find(info, option).performClick();
        // Every option, including cancel, must close the dialog; the returned request is null when
        // the option starts nothing.
        assertNull(Host.dialogOf(info));
        return shadowOf(info).getNextStartedActivityForResult();
    }

    private static void writeRedPhoto(ContentResolver resolver, Uri where) throws Exception {
        // Fills the given content URI with a 30 by 30 solid red JPEG, the way a camera or crop
        // tool writes its output there.
        Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (OutputStream out = resolver.openOutputStream(where)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void profileShowsTheSavedUserAndTheStudentDetails() {
        signIn("student");
        final UpdateUserInfoActivity info = profile();
        assertEquals("李明", text(main, R.id.tv_name));
        // The student details arrive after the screen opens, so the test waits for the teacher
        // name and then reads the others at once.
        assertTrue(Host.await(() -> "王老师".equals(text(info, R.id.tv_teacher_name))));
        assertEquals("李明", text(info, R.id.tv_name));
        assertEquals("机电一班", text(info, R.id.tv_class));
        assertEquals("64小时", text(info, R.id.jy_time));
        assertEquals("92", text(info, R.id.pj_number));
        assertEquals("机电工程系", text(info, R.id.school));
        assertEquals("男", text(info, R.id.tv_sex));
        assertTrue(Host.await(() -> avatar(info) == SEEDED && avatar(main) == SEEDED));
    }

    @Test
    public void teacherProfileFetchesNoStudentDetails() {
        signIn("teacher");
        UpdateUserInfoActivity info = profile();
        // Settled before reading, since empty fields could otherwise just mean a reply not yet
        // shown; a teacher's student fields must stay empty.
        Host.settle();
        assertEquals("王老师", text(info, R.id.tv_name));
        assertEquals("", text(info, R.id.tv_teacher_name));
        assertEquals("", text(info, R.id.tv_class));
    }

    @Test
    public void cameraPhotoIsCroppedUploadedSavedAndShownOnMain() throws Exception {
        signIn("student");
        final UpdateUserInfoActivity info = profile();
        tap(info, R.id.circle_pic);
        answer(info, true);
        assertNotNull(Host.find(info, "从相册选择"));
        assertNotNull(Host.find(info, "取消"));
        ShadowActivity.IntentForResult camera = choose(info, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(RxPhotoTool.GET_IMAGE_BY_CAMERA, camera.requestCode);
        // The camera is told to write into this content URI, with write permission granted on the
        // intent, and returns no data of its own, so the test writes the photo there and answers
        // with a null intent.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", shot.getScheme());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        ContentResolver resolver = info.getContentResolver();
        writeRedPhoto(resolver, shot);
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(RxPhotoTool.CROP_IMAGE, crop.requestCode);
        // The crop must be handed the shot the camera wrote, so its input URI has to decode to a
        // bitmap.
        assertNotNull(BitmapFactory.decodeStream(resolver.openInputStream(crop.intent.getData())));
        writeRedPhoto(resolver, crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);

        assertTrue(Host.await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast())));
        String icon = LoginUserBean.getInstance().getUserInfoBean().getUserIco();
        assertTrue(icon.startsWith("u/"));
        assertTrue(Host.await(() -> red(avatar(info)) && red(avatar(main))));
        // Logging in again reads the icon as the server now stores it, and restartProcess then
        // shows the saved user kept it too.
        assertEquals(icon, RetrofitHelper.getInstance().login("student", "123456").toBlocking().first().getData().getUserIco());
        restartProcess();
        assertEquals(icon, LoginUserBean.getInstance().getUserInfoBean().getUserIco());
    }

    @Test
    public void galleryPickGoesToTheCropAndACancelledCropChangesNothing() {
        signIn("student");
        UpdateUserInfoActivity info = profile();
        tap(info, R.id.circle_pic);
        answer(info, true);
        ShadowActivity.IntentForResult gallery = choose(info, "从相册选择");
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(RxPhotoTool.GET_IMAGE_FROM_PHONE, gallery.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        assertEquals("image/*", gallery.intent.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The gallery answers with the picked image's URI as the result data, and the crop must be
        // asked to open that same URI.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(picked, crop.intent.getData());
        // A cancelled crop must leave no toast and keep the seeded icon img/a2.png.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        Host.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("img/a2.png", LoginUserBean.getInstance().getUserInfoBean().getUserIco());
    }

    @Test
    public void refusedPermissionCancelledDialogAndCancelledCameraDoNothing() {
        signIn("student");
        UpdateUserInfoActivity info = profile();
        tap(info, R.id.circle_pic);
        // A refused permission must not open the picker dialog.
        answer(info, false);
        assertNull(Host.dialogOf(info));
        tap(info, R.id.circle_pic);
        answer(info, true);
        assertNull(choose(info, "取消"));
        // No answer here: the grant from the second round is still held by the application, so
        // this tap goes straight to the dialog.
        tap(info, R.id.circle_pic);
        ShadowActivity.IntentForResult camera = choose(info, "拍照");
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // A cancelled camera must start no crop and leave the icon unchanged.
        assertNull(shadowOf(info).getNextStartedActivityForResult());
        assertEquals("img/a2.png", LoginUserBean.getInstance().getUserInfoBean().getUserIco());
    }

    @Test
    public void newNameIsSavedOnTheServerAndShownOnProfileAndMain() throws Exception {
        signIn("student");
        UpdateUserInfoActivity info = profile();
        tap(info, R.id.ll_set_username);
        final SetUserNameActivity set = Host.next();
        EditText name = set.findViewById(R.id.et_username);
        // A name of only spaces is refused like an empty one and keeps the screen open.
        name.setText("  ");
        tap(set, R.id.btn_username_send);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!set.isFinishing());
        name.setText("李小明");
        tap(set, R.id.btn_username_send);
        assertTrue(Host.await(set::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李小明", text(info, R.id.tv_name));
        assertEquals("李小明", text(main, R.id.tv_name));
        PersonalInfoBean onServer = RetrofitHelper.getInstance().login("student", "123456").toBlocking().first().getData();
        assertEquals("李小明", onServer.getUserRelname());
        restartProcess();
        assertEquals("李小明", LoginUserBean.getInstance().getUserInfoBean().getUserRelname());
    }
}
