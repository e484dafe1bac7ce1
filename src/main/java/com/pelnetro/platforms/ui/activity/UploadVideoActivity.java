/*
 * Two steps share state through mVideoUrl. Picking a file in MediaStoreActivity uploads it
 * immediately and stores the address the server returns. Submitting then publishes that address
 * under the trimmed name through addVideo and closes the screen when the reply reports success.
 * Publishing first refuses an empty name and then a missing upload, each with a toast.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.uitls.FileUtil;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.event.FileInfo;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publishes a teaching video: the picked video is uploaded at once, and submitting publishes it
 * under the typed name.
 */
public class UploadVideoActivity extends BaseActivity {
    private EditText mEtName;
    private TextView mTvFile;
    /**
     * Null until an upload reply arrives. A later upload overwrites it, while a refused pick or a
     * failed upload leaves the earlier address in place.
     */
    private String mVideoUrl;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, UploadVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("上传视频");
        mEtName = findViewById(R.id.et_name);
        mTvFile = findViewById(R.id.tv_file);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UploadVideoActivity.this, MediaStoreActivity.class), 1);
            }
        });
        ((TextView) findViewById(R.id.tv_right)).setText("提交");
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish(mEtName.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            FileInfo info = data.<FileInfo>getParcelableArrayListExtra("file").get(0);
            // Only files for which getFilesType returns 5 go on to upload; any other pick shows a
            // toast and leaves the earlier label and address unchanged.
            if (FileUtil.getFilesType(this, info.getFileName()) != 5) {
                showToast("请选择视频");
                return;
            }
            // The label is set only after the check, so the row never shows a refused file.
            mTvFile.setText(info.getFileName());
            File file = new File(info.getFilePath());
            addSubscrebe(RetrofitHelper.getInstance()
                    .getuploadImage(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(null, file)))
                    .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<AddCommentInfo>() {
                        @Override
                        public void onNext(AddCommentInfo addCommentInfo) {
                            // Stored without any check. Until this reply arrives, submit still
                            // sees null and asks for a video, so submitting while an upload is in
                            // flight is refused.
                            mVideoUrl = addCommentInfo.getData();
                        }
                    }));
        }
    }

    private void publish(String name) {
        if (name.isEmpty()) {
            showToast("请填写视频名称");
            return;
        }
        // The name is checked first, so when both are missing only the name toast appears.
        if (mVideoUrl == null) {
            showToast("请选择视频");
            return;
        }
        addSubscrebe(RetrofitHelper.getInstance().addVideo(name, mVideoUrl, "")
                .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onNext(AddCommentInfo addCommentInfo) {
                        // A reply that passes the converter but does not report success leaves the
                        // screen open with no message.
                        if (addCommentInfo.success()) {
                            showToast("提交成功");
                            finish();
                        }
                    }
                }));
    }
}
