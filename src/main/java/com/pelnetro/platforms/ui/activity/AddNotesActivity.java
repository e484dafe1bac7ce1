/*
 * Lets the user write a note with a title and a body and submit it. The right-hand text button
 * checks that both fields are filled, and then sendNotes posts them through RetrofitHelper. A
 * reply whose code is "200" shows a success message and closes the screen. An error shows a
 * failure message and leaves the screen open.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.ErrorInfo;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;

public class AddNotesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_comment)
    EditText mEtComment;


    /**
     * Starts the screen with no extras, because it needs no input from the caller.
     */
    public static void toActivity(Context context){
        context.startActivity(new Intent(context,AddNotesActivity.class));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_notes;
    }

    @Override
    public void init() {
        mTitle.setText("笔记");
        // The title bar's right text serves as the submit button, which onClick handles by its id.
        mTvRight.setTextColor(getResources().getColor(R.color.sitview));
        mTvRight.setText("完成");
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出界面

                finish();
                break;
            case R.id.tv_right://完成
                // isEmpty checks only for zero length, so a field holding only spaces passes the
                // check and is sent.
                if (mEtTitle.getText().toString().isEmpty() || mEtComment.getText().toString().isEmpty()) {
                    showToast("请完善信息");
                } else {
                    sendNotes();
                }

                break;
        }
    }

    //提交笔记
    private void sendNotes() {
        // Both fields are read again at send time and yield the same text that passed the check
        // just before.
        addSubscrebe(RetrofitHelper.getInstance()
                .AddNotes(mEtTitle.getText().toString(),mEtComment.getText().toString())
                .compose(RxUtil.<ErrorInfo>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ErrorInfo>() {
                    @Override
                    public void onError(Throwable e) {

                        // Failures show a message, and the screen stays open with its input.
                        if (e instanceof DataResultException) {
                            showToast("提交失败");
                        } else {
                            showToast("提交失败");
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onNext(ErrorInfo errorInfo) {
                        // Only code "200" counts as success. Any other code leaves the screen open
                        // and shows no message.
                        if(errorInfo.code.equals("200")){
                            showToast("提交成功");
                            finish();
                        }

                    }
                }));
    }

}
