/*
 * Hosts a web page in a WebView, opened with the signed-in user's token and user id as query
 * parameters. Links on the same http or https host as the start address stay in the WebView, and
 * any other link is handed to whichever app handles it. A JavaScript object lets the page open the
 * video upload screen or close this screen. The back key walks back through the page history
 * first, and a number bar shows load progress until it reaches 100.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.http.api.WebUrl;

public class BigShujuActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,BigShujuActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isBigCloudUrl decides the route. A link on the same host stays inside, while a
                // tel: or mailto: link, for example, returns false and goes to the system.
                if (isBigCloudUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no app handles the link, the ActivityNotFoundException is caught and
                        // the tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches means the WebView never loads the link by
                // itself; only the explicit loadUrl above does.
                return true;
            }
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);

        // The object is registered before the first loadUrl, so that page can already see it.
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");
        mWebView.getSettings().setJavaScriptEnabled(true);

        // The token and user id are read from the LoginUserBean singleton once, when the page is
        // first opened.
        mWebView.loadUrl(WebUrl.BigCloud+"?token="+LoginUserBean.getInstance().getToken()+"&userId="+LoginUserBean.getInstance().getUserInfoBean().getUserId());

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is checked, so one press moves back one page. Returning false when
                // there is no history lets the activity handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {  //表示按返回键时的操作
                        mWebView.goBack();   //后退
                        return true;    //已处理
                    }
                }
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                // At 100 the bar hides, and any lower value shows it again, so each new page load
                // brings it back.
                if (newProgress == 100) {
                    mNumberProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mNumberProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mNumberProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private boolean isBigCloudUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(WebUrl.BigCloud);
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost());
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();

    }

    public void destroyWebView() {

        if (mWebView != null) {

            mWebView = null;
        }
    }

    /**
     * Page scripts call these public methods by name on the object registered as shixun, and the
     * WebView runs them off the main thread.
     */
    public class JsToAndroid {
        @JavascriptInterface
        public void getText() {

            UploadVideoActivity.toActivity(mActivity);

        }
        @JavascriptInterface
        public void getBack(){
            finish();
        }
    }
}
