/*
 * Reuses the shared upload layout with the name field and the right-hand button hidden. Tapping
 * the file row opens MediaStoreActivity for a result. When it returns code 1, the first entry of
 * its "file" list is shown by name and sent at once through getuploadImage, as a multipart part
 * named "file". A successful reply shows a toast and closes the screen; failures get
 * CommonSubscriber's default handling, and the screen stays open.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.event.FileInfo;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one file picked in MediaStoreActivity into the user's cloud storage, then closes.
 */
public class UploadFileActivity extends BaseActivity {
    private TextView mTvFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("上传文件");
        findViewById(R.id.et_name).setVisibility(View.GONE);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvFile = findViewById(R.id.tv_file);
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UploadFileActivity.this, MediaStoreActivity.class), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1, which MediaStoreActivity sets together with its data, is handled. Backing
        // out of the picker leaves RESULT_CANCELED (0), so nothing runs.
        if (resultCode == 1) {
            FileInfo info = data.<FileInfo>getParcelableArrayListExtra("file").get(0);
            mTvFile.setText(info.getFileName());
            File file = new File(info.getFilePath());
            // With a null media type, RequestBody.create sends the file's bytes and the part
            // carries no Content-Type header.
            addSubscrebe(RetrofitHelper.getInstance()
                    .getuploadImage(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(null, file)))
                    .compose(RxUtil.<AddCommentInfo>rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<AddCommentInfo>() {
                        @Override
                        public void onNext(AddCommentInfo addCommentInfo) {
                            showToast("上传成功");
                            finish();
                        }
                    }));
        }
    }
}
