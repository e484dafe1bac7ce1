/*
 * Shows a web page in a WebView with a progress bar while it loads and back navigation through the
 * page history. init keeps link navigation inside the view, enables DOM storage, file access and
 * JavaScript, and exposes JsToAndroid to page scripts under the name "shixun". It then loads
 * WebUrl.HotList with the current token and user id as query parameters. Page scripts can call
 * getText to open UploadVideoActivity or getBack to close this screen.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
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

public class HelpActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        // Loading the URL in the same view and returning true keeps every link inside this WebView
        // instead of passing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Registered before loadUrl so scripts on the first page already see the object; only
        // methods marked @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Token and user id are inserted into the query string as they are, and getUserInfoBean
        // must return a non-null value.
        mWebView.loadUrl(WebUrl.HotList + "?token=" +
                LoginUserBean.getInstance().getToken() + "&userId=" + LoginUserBean.getInstance().getUserInfoBean().getUserId());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event of Back is handled: if the page has history it goes back
                // and consumes the key, otherwise false lets the activity handle Back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();//回退
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100 and otherwise shown with the current value, so each new
                // page load shows it again.
                if (newProgress == 100) {
                    mNumberProgressBar.setVisibility(View.GONE);
                } else {
                    mNumberProgressBar.setVisibility(View.VISIBLE);//开始加载
                    mNumberProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        mWebView.destroy();
        super.onDestroy();
    }

    public void destroyWebView() {
        if (mWebView != null) {
            mWebView = null;
        }
    }

    /**
     * js调用Android方法
     *
     */
    public class JsToAndroid {

        /**
         * Called from page script; it opens the upload screen from this activity.
         */
        @JavascriptInterface
        public void getText() {
            UploadVideoActivity.toActivity(mActivity);
        }

        @JavascriptInterface
        public void getBack() {
            finish();
        }
    }
}
