/*
 * A web screen for the report page. The page URL carries the stored token and the user id as query
 * parameters, and links open inside the same WebView. The back key walks the page history, and a
 * progress bar follows loading until the page reports 100. JsToAndroid lets the page close the
 * screen.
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

/**
 * Shows the report page for the logged-in user. Page scripts reach JsToAndroid as "shixun".
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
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
                view.loadUrl(url);
                return true;
            }
        });
        // DOM storage and JavaScript are enabled before the first load, so the page's scripts and
        // storage work from the start.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");
        mWebView.loadUrl(WebUrl.Report + "?token=" + LoginUserBean.getInstance().getToken()
                + "&userId=" + LoginUserBean.getInstance().getUserInfoBean().getUserId());
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back steps through the page history first; on the first page the screen closes.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                // Returning false leaves other keys, and the back press on the first page, to the
                // activity's default handling.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100; the bar is shown and updated for each lower value
                // and hidden once the page reports 100.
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

        @JavascriptInterface
        public void getBack() {
            finish();
        }
    }
}
