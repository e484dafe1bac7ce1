/*
 * Loads the image from the "url" extra into a full view with Glide and finishes the screen when
 * the image is tapped.
 */
package com.pelnetro.platforms.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;

/**
 * Shows the image at the address passed under "url"; a tap closes it.
 */
public class PhotoPreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void init() {
        ImageView photo = findViewById(R.id.iv_photo);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
