/*
 * Plays one video from the "url" extra: getLayoutId names the layout, and init sets the title,
 * makes the back icon finish the screen, attaches a MediaController and starts playback right
 * after setting the URI.
 */
package com.pelnetro.platforms.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;

/**
 * Plays the video at the address passed under "url".
 */
public class VideoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("视频");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VideoView video = findViewById(R.id.video_view);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // VideoView keeps start() as a pending request, so playback begins once the stream is
        // prepared.
        video.start();
    }
}
