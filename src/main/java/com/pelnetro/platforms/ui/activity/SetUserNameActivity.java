/*
 * Lets the user change their nickname. It checks that the input is not blank and sends it with
 * editName. On a successful response it writes the name into the cached LoginUserBean, saves it,
 * and posts a UsernameEvent so other screens can pick up the change. The clear button only empties
 * the text field.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.base.uitls.DataResultException;
import com.pelnetro.platforms.base.uitls.RxBus;
import com.pelnetro.platforms.base.uitls.RxUtil;
import com.pelnetro.platforms.http.RetrofitHelper;
import com.pelnetro.platforms.http.subscriber.CommonSubscriber;
import com.pelnetro.platforms.ui.bean.AddCommentInfo;
import com.pelnetro.platforms.ui.event.UsernameEvent;

public class SetUserNameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_right1)
    ImageView mIvRight1;
    @BindView(R.id.iv_right2)
    ImageView mIvRight2;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.btn_username_send)
    Button mBtnUsernameSend;
    @BindView(R.id.sitview)
    View mSitview;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;


    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SetUserNameActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_user_name;
    }

    @Override
    public void init() {
        mTitle.setText(R.string.user_title_name);
    }

    @OnClick({R.id.iv_back, R.id.iv_clean, R.id.btn_username_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                mEtUsername.setText("");
                break;
            case R.id.btn_username_send:
                // The blank check trims the input, but setUserName receives the text as typed, so
                // leading and trailing spaces are sent and stored.
                if (mEtUsername.getText().toString().trim().isEmpty()) {
                    showToast("请填写昵称");
                    return;
                }
                setUserName(mEtUsername.getText().toString());
                break;
        }
    }


    private void setUserName(String userName) {
        addSubscrebe(RetrofitHelper.getInstance().editName(userName)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCommentInfo>() {
                    @Override
                    public void onError(Throwable ex) {
                        // A message is shown only for DataResultException, using its data; other
                        // errors give the user no message.
                        dismiss();
                        if (ex instanceof DataResultException) {
                            DataResultException dataResultException = (DataResultException) ex;
                            showToast(dataResultException.data);
                        }
                    }

                    @Override
                    public void onNext(AddCommentInfo bean) {
                        dismiss();
                        // If success() is false, nothing is shown and the screen stays open.
                        if (bean.success()) {
                            showToast("修改成功");
                            // finish only schedules closing, so the cache update and event below
                            // still run.
                            finish();
                            LoginUserBean.getInstance().getUserInfoBean().setUserRelname(userName);
                            LoginUserBean.getInstance().save();
                            // The event is posted after save, so a subscriber that reads
                            // LoginUserBean sees the new name.
                            RxBus.getDefault().post(new UsernameEvent());
                        }
                    }
                }));
    }
}
