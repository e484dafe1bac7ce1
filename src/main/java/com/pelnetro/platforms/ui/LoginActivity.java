/*
 * Login screen that checks the typed phone and password, then passes them to LoginPresenter. On
 * success it stores the returned profile, token and HuanXin code in the LoginUserBean singleton
 * and opens MainActivity. An agreement dialog appears until an "isFrist" flag in the "Guide"
 * preferences is true. An Rx event bus subscription updates that flag on each UserEvent, and
 * another closes this screen on any LoginEvent. The presenter is built with this activity as its
 * LoginView. Subscriptions passed to Subscrebe go to the base class, which holds them.
 */
package com.pelnetro.platforms.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.AgreeDialog;
import com.pelnetro.platforms.MainActivity;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.UserDialog;
import com.pelnetro.platforms.UserEvent;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.ui.bean.PersonalInfoBean;
import com.pelnetro.platforms.ui.event.LoginEvent;
import com.pelnetro.platforms.ui.presenter.LoginPresenter;
import com.pelnetro.platforms.ui.view.LoginView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements LoginView{

    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;
    private List<String> mTitles = Arrays.asList("密码登陆", "短信登陆");
    private List<Fragment> mFragments = new ArrayList<>();
    private LoginPresenter mPresenter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Returns false for null or empty input. Otherwise the whole string must match: for example
     * "13812345678" passes as prefix "138" plus eight digits, while any string starting "154"
     * fails.
     */
    public static boolean isMobileNumber(String str) {

        if(TextUtils.isEmpty(str))
            return false;

        String regEx = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147|145))\\d{8}$";

        return str.matches(regEx);
    }

    @OnClick({R.id.btn_sure,R.id.user_agreement,R.id.user_yinsi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String userName = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(userName)&&!isMobileNumber(userName)){
                    showToast(R.string.please_input_phone);
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    showToast(R.string.please_input_password);
                    return;
                }
                // Both values are trimmed before they reach the presenter.
                mPresenter.login(userName,password);
                break;
            case R.id.user_agreement:
                UserDialog userDialog = new UserDialog(this);
                userDialog.show();
                break;
            // The privacy link opens the same UserDialog as the agreement link.
            case R.id.user_yinsi:
                UserDialog userDialog2 = new UserDialog(this);
                userDialog2.show();
                break;
        }
    }

    @Override
    public void init() {
        // The flag defaults to false when absent, so the agreement dialog shows on a first launch
        // and again whenever the flag was reset.
        sharedPreferences = this.getSharedPreferences("Guide", Activity.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        boolean isFrist = sharedPreferences.getBoolean("isFrist", false);
        if (!isFrist) {
            AgreeDialog agreeDialog = new AgreeDialog(this);
            agreeDialog.show();
        }

        // Any LoginEvent finishes this screen; only type "out" also opens MainActivity first.
        addRxBusSubscribe(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                if (loginEvent.getType().equals("out")) {
                    MainActivity.toActivity(mActivity);
                }
                finish();
            }
        });
        // Created during init, so it exists before any confirm click reaches onClick.
        mPresenter = new LoginPresenter(this);

        // Type "out" resets the flag so the agreement dialog shows next time; any other type marks
        // it accepted. commit writes synchronously.
        addRxBusSubscribe(UserEvent.class, new Action1<UserEvent>() {
            @Override
            public void call(UserEvent userEvent) {
                if (userEvent.getType().equals("out")) {
                    editor.putBoolean("isFrist", false);
                    editor.commit();
                } else {
                    editor.putBoolean("isFrist", true);
                    editor.commit();
                }
            }
        });
    }

    @Override
    public void LoadingSuccess(PersonalInfoBean data) {
        LoginUserBean.getInstance().setUserInfoBean(data);
        LoginUserBean.getInstance().setLogin(true);
        LoginUserBean.getInstance().setToken(data.getToken());
        LoginUserBean.getInstance().setHuanXin(data.getHuanxinCode());
        // save is called after all four setters, so it sees the login state, token and HuanXin
        // code together.
        LoginUserBean.getInstance().save();
        MainActivity.toActivity(mActivity);
        // Finishing removes the login screen, so going back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void Success(String data) {

    }

    @Override
    public void showError() {
        // The same fixed message is shown whatever caused the failure.
        showToast("账号或密码错误");
    }

    @Override
    public void Subscrebe(Subscription bind) {
        addSubscrebe(bind);
    }

}
