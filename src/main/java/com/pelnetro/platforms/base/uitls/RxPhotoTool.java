/*
 * Starts the camera, gallery and crop screens with startActivityForResult and turns a returned Uri
 * into a file path. The camera writes a fixed temp.jpg on external storage, and each crop writes a
 * new cache file whose Uri is kept in the static uritempFile. On N and above, imageUriFromCamera
 * holds the camera's content Uri. The activity reads these statics in onActivityResult, so each
 * must be read before the next open call replaces it. getFromMediaUri tries the file scheme first,
 * then the media store's DATA column, and finally copies the content into the app cache.
 */
package com.pelnetro.platforms.base.uitls;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera, gallery and crop through the platform's intents. Results come back to the activity with
 * request codes 5001 (camera), 5002 (gallery) and 5003 (crop).
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static final int CROP_IMAGE = 5003;
    /**
     * Where the camera writes on N and above.
     */
    public static Uri imageUriFromCamera;
    /**
     * Where the crop writes its output.
     */
    public static Uri uritempFile;

    public static void openCameraImage(Activity activity) {
        // The same file every time, so each new capture overwrites the last one.
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        Uri output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUriFromCamera = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            output = imageUriFromCamera;
        } else {
            // Below N, imageUriFromCamera is not updated and still holds any earlier value.
            output = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write into a content Uri it doesn't own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }

    public static void cropImage(Activity activity, Uri srcUri) {
        // The timestamp gives each crop its own file, so an earlier output is never overwritten.
        uritempFile = Uri.fromFile(new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Extras for crop screens that accept this action: a 1:1 aspect, a 300 by 300 output, and
        // a JPEG written to uritempFile. return-data false keeps the bitmap out of the result
        // Intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, CROP_IMAGE);
    }

    /**
     * The file behind a Uri: a file Uri's path, the media store's path, or else a copy of the
     * content in the cache. Null when the content can't be read.
     */
    public static String getFromMediaUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Other providers may lack or refuse the DATA column. A RuntimeException here is
            // logged, and the code falls through to the copy.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            // The path is used only if the file really exists. A null or stale path falls through
            // to the copy.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Timestamped per call, so copies from earlier calls stay in place.
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // openInputStream may give null; the loop then writes nothing, and the empty copy
            // turns into null below.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Zero bytes copied counts as unreadable, so the caller gets null rather than the path
            // of an empty file.
            return copy.length() > 0 ? copy.getPath() : null;
        } catch (IOException e) {
            // This also catches the FileNotFoundException thrown when the Uri can't be opened at
            // all.
            return null;
        }
    }
}
