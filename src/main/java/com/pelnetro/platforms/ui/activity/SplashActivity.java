/*
 * Shows the splash layout and, after a delay, opens the login screen when the stored token is
 * empty or the main screen otherwise, closing itself in both cases.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.pelnetro.platforms.MainActivity;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.ui.LoginActivity;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        // Keeps the splash layout on screen for 2000 ms before routing, unless the splash is closed
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enterHomeActivity();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed routing so a splash destroyed early does not start another
        // screen afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void enterHomeActivity() {
        // An empty token means no logged-in user, so the login screen is opened.
        if(LoginUserBean.getInstance().getToken().isEmpty()){
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }else{
            MainActivity.toActivity(mActivity);
            finish();
        }

    }

}
