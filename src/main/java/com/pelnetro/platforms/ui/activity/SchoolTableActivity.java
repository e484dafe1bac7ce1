/*
 * Shows a timetable web page inside a WebView and displays its loading progress. The page URL
 * carries the login token and the user's class id from LoginUserBean. Back presses walk the
 * WebView's history first. A JavaScript bridge lets the page close the activity.
 */
package com.pelnetro.platforms.ui.activity;

import android.annotation.SuppressLint;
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

public class SchoolTableActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SchoolTableActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_table;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void init() {
        // Returning true after loadUrl keeps every link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");
        // Both the token and getUserInfoBean() are read here, so the user info must be set before
        // this screen opens.
        mWebView.loadUrl(WebUrl.Timetable + "?token=" + LoginUserBean.getInstance().getToken() + "&classId=" + LoginUserBean.getInstance().getUserInfoBean().getClassId());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Back is consumed, and only while the WebView has history.
                // Otherwise false lets the activity handle Back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack(); //goBack()表示返回webView的上一页面
                        return true;
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible while progress is below 100 and is hidden when it reaches
                // 100.
                if (newProgress == 100) {
                    mNumberProgressBar.setVisibility(View.GONE);
                } else {
                    mNumberProgressBar.setVisibility(View.VISIBLE);
                    mNumberProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public class JsToAndroid {
        /**
         * 在JS里调用shixun.getBack(); 关闭当前页面
         */
        @JavascriptInterface
        public void getBack() {
            SchoolTableActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still intact.
        mWebView.destroy();
        super.onDestroy();
    }

    public void destroyWebView() {
        if (mWebView != null) {
            mWebView = null;
        }
    }
}
