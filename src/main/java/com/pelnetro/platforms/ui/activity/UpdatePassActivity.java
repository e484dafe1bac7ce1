/*
 * Shows the password-change page in a WebView, passing the logged-in user's token, user id, type
 * and phone as query parameters. Navigation to the page's own host over http or https stays in the
 * WebView, while other links go to whatever app handles ACTION_VIEW. Script in the page can close
 * the screen through the object registered as "shixun". The back key steps through WebView history
 * before leaving, and a progress bar tracks loading.
 */
package com.pelnetro.platforms.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.pelnetro.platforms.base.bean.LoginUserBean;
import com.pelnetro.platforms.http.api.WebUrl;

public class UpdatePassActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public static void toActivity(Context cxt) {
        Intent intent = new Intent(cxt, UpdatePassActivity.class);
        cxt.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void init() {
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true below tells the WebView not to load the URL itself, so own-host
                // links are loaded explicitly here.
                if (isOwnPage(s)) {
                    webView.loadUrl(s);
                } else {
                    // Without the catch, a link that no installed app can handle would crash the
                    // activity; with it, the user stays on the current page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        // no app can open this link
                    }
                }
                return true;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(false);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // Page script calls shixun.getBack(); only methods marked @JavascriptInterface are
        // reachable from it.
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");//JsToAndroid为java中的类
        // Reads four values from LoginUserBean, so its user info must be non-null before this
        // screen opens.
        mWebView.loadUrl(WebUrl.ChangePassWord+"?token="+LoginUserBean.getInstance().getToken()+"&userId="+LoginUserBean.getInstance().getUserInfoBean().getUserId()+"&type="+LoginUserBean.getInstance().getUserInfoBean().getTeacherStudent()+"&phone="+LoginUserBean.getInstance().getUserInfoBean().getUserPhone());
        //返回键
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is acted on, so one press goes back one page rather than
                // two. Returning false when there is no history lets the activity handle back and
                // close.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it and sets that percentage.
                if(newProgress == 100){
                    //加载完毕进度条消失
                    mNumberProgressBar.setVisibility(View.GONE);
                }else{
                    //更新进度
                    mNumberProgressBar.setVisibility(View.VISIBLE);
                    mNumberProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    /**
     * Compares the URL's host against the host of the password page, ignoring case. For example,
     * an https link to that host returns true. A mailto link has no host, and an ftp link to the
     * same host fails the scheme test, so both return false.
     */
    private boolean isOwnPage(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String ownHost = Uri.parse(WebUrl.ChangePassWord).getHost();
        return host != null && host.equalsIgnoreCase(ownHost)
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    public class JsToAndroid {
        @JavascriptInterface
        public void getBack() {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void destroyWebView() {
        if (mWebView != null) mWebView = null;
    }
}
