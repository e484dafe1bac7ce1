/*
 * Lets the user pick one file from external storage. init subscribes to SelectFile events on the
 * activity's bus before asking for read permission. Once permission is granted, the whole storage
 * tree is walked synchronously inside the permission callback and split into two lists, each given
 * to a FolderDataFragment page under the tabs "文件" and "图片". When a SelectFile event arrives, that
 * file is wrapped in a one-item list and returned with result code 1, the value both upload
 * screens check for. If permission is refused, no pages are built.
 */
package com.pelnetro.platforms.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.uitls.FileUtil;
import com.pelnetro.platforms.base.widget.BaseTabViewPagerAdapter;
import com.pelnetro.platforms.ui.event.FileInfo;
import com.pelnetro.platforms.ui.event.SelectFile;
import com.pelnetro.platforms.ui.fragment.FolderDataFragment;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * File picker over the device's shared storage: documents and videos on one page, images on the
 * other. The picked file is returned with result code 1 as a one-entry list under "file".
 */
public class MediaStoreActivity extends BaseActivity {
    /**
     * Lower-case extensions compared with the last dot suffix of a name; the suffix is lower-cased
     * first, so "A.JPG" counts.
     */
    private static final List<String> IMAGES = Arrays.asList(".jpg", ".jpeg", ".png", ".gif", ".bmp");

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_store;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("选择文件");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addRxBusSubscribe(SelectFile.class, new Action1<SelectFile>() {
            @Override
            public void call(SelectFile selectFile) {
                ArrayList<FileInfo> files = new ArrayList<>();
                files.add(selectFile.getInfo());
                setResult(1, new Intent().putParcelableArrayListExtra("file", files));
                finish();
            }
        });
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    showFiles();
                }
            }
        });
    }

    private void showFiles() {
        ArrayList<FileInfo> files = new ArrayList<>();
        ArrayList<FileInfo> images = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files, images);
        List<Fragment> pages = new ArrayList<>();
        pages.add(page(files, false));
        pages.add(page(images, true));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new BaseTabViewPagerAdapter(getSupportFragmentManager(), pages, new String[]{"文件", "图片"}));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    private Fragment page(ArrayList<FileInfo> files, boolean isImage) {
        Bundle bundle = new Bundle();
        // Each page receives its list and whether it shows images as fragment arguments, which
        // survive fragment re-creation.
        bundle.putParcelableArrayList("file_data", files);
        bundle.putBoolean("is_image", isImage);
        FolderDataFragment fragment = new FolderDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void collect(File dir, ArrayList<FileInfo> files, ArrayList<FileInfo> images) {
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a readable directory, so such folders are
        // skipped instead of throwing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            // Hidden entries, files and folders alike, are skipped, so dot-folders are never
            // walked into.
            if (name.startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, files, images);
            } else if (IMAGES.contains(name.substring(Math.max(name.lastIndexOf('.'), 0)).toLowerCase())) {
                images.add(new FileInfo(name, child.getPath()));
            } else if (FileUtil.getFilesType(this, name) != 0) {
                files.add(new FileInfo(name, child.getPath()));
            }
        }
    }
}
