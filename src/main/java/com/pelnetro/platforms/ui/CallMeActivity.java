/*
 * Contact screen that sets its title and lets the user open the phone dialer or close the screen.
 * The layout comes from getLayoutId. CallMeActivity_ViewBinding fills the view fields and sends
 * clicks on the back and confirm views to onClick.
 */
package com.pelnetro.platforms.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;

public class CallMeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btn_sure)
    TextView mBtnSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_me;
    }

    /**
     * Static launcher, so callers need only a Context and not the Intent details.
     */
    public static void toActivity(Context context){
        Intent intent=new Intent(context,CallMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mTitle.setText("联系我们");
    }

    @OnClick({R.id.btn_sure, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call
                // itself; the int is concatenated into the "tel:" URI string.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + 110)));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
