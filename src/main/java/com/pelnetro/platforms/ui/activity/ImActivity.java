package com.pelnetro.platforms.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;

/**
 * The conversation named by "userId"; "chatType" is 2 for a group, 3 for a chat room and absent
 * (1) for a single chat.
 */
public class ImActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("userId"));
        int chatType = getIntent().getIntExtra("chatType", 1);
        ((TextView) findViewById(R.id.tv_info)).setText(chatType == 3 ? "聊天室" : chatType == 2 ? "群聊" : "单聊");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
