/*
 * Plays the video whose address arrives in the "url" extra, with the "title" extra as its heading,
 * and lets the user post a danmu against it. Send trims the typed text and refuses it when empty.
 * Otherwise it posts the content, the "catalogId" extra, the logged-in user's id and the current
 * position in whole seconds. Only a successful reply writes the text into the overlay view and
 * clears the input; failures fall to CommonSubscriber's default handling.
 */
package com.pelnetro.platforms.ui.activity;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.BaseDataBean;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;

/**
 * Plays a found video under its title. A danmu typed below is sent with the video's catalog id
 * and the play position in seconds, then shown over the video.
 */
public class DanMuVideoActivity extends BaseActivity {
    private VideoView mVideo;
    private EditText mEtDanmu;
    private TextView mTvDanmu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_danmu_video;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideo = findViewById(R.id.video_view);
        mEtDanmu = findViewById(R.id.et_danmu);
        mTvDanmu = findViewById(R.id.tv_danmu);
        mVideo.setMediaController(new MediaController(this));
        mVideo.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        mVideo.start();
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDanmu(mEtDanmu.getText().toString().trim());
            }
        });
    }

    private void sendDanmu(final String content) {
        if (content.isEmpty()) {
            showToast("请输入弹幕");
            return;
        }
        // The position is milliseconds divided by 1000 in integer arithmetic, so 65400 ms is sent
        // as "65"; the subscription is handed to the base class through addSubscrebe.
        addSubscrebe(RetrofitHelper.getInstance().addDanmu(content, getIntent().getStringExtra("catalogId"),
                LoginUserBean.getInstance().getUserInfoBean().getUserId(), "" + mVideo.getCurrentPosition() / 1000)
                .compose(RxUtil.<BaseDataBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseDataBean>() {
                    @Override
                    public void onNext(BaseDataBean bean) {
                        // content is final, so the callback shows the text as it was sent, even if
                        // the input box has changed since.
                        mTvDanmu.setText(content);
                        mEtDanmu.setText("");
                        showToast("发送成功");
                    }
                }));
    }
}
