package com.pelnetro.platforms.base.uitls;

import android.content.Context;

import com.pelnetro.platforms.R;

import java.util.Locale;

public class FileUtil {

    /**
     * 1 pptx, 2 doc, 3 xlsx, 4 pdf, 5 video, 0 anything else, judged by the name's extension.
     */
    public static int getFilesType(Context context, String url) {
        String name = url == null ? "" : url.toLowerCase(Locale.ROOT);
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return 1;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return 2;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return 3;
        } else if (name.endsWith(".pdf")) {
            return 4;
        } else if (name.endsWith(".mp4") || name.endsWith(".avi") || name.endsWith(".3gp")) {
            return 5;
        }
        return 0;
    }

    /**
     * Icon shown for a picked file; all documents share the one file icon.
     */
    public static int getFileTypeImageId(Context context, String fileName) {
        return R.mipmap.pdf;
    }
}
