/*
 * Opens the answering page in an embedded WebView for the id from the launch intent, adding the
 * stored token and user id to the query string. Links stay inside the same WebView, the back key
 * walks its history before leaving, and a progress bar tracks loading until it reaches 100. Page
 * script can close the activity through the object exposed as "shixun".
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

public class StartAnswerActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }


    /**
     * Callers pass the item id; init reads it back under the key "id", defaulting to 0 when
     * absent.
     */
    public static void toActivity(Context context, int id) {
        Intent                  intent             = new Intent(context, StartAnswerActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void init() {
        int id=getIntent().getIntExtra("id",0);
        mWebView.setWebViewClient(new WebViewClient() {

            // Loading the url into the same view and returning true keeps every followed link
            // inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        //加载需要显示的网页
        mWebView.loadUrl(WebUrl.Answer+"?token="+ LoginUserBean.getInstance().getToken()+"&userId="+ LoginUserBean.getInstance().getUserInfoBean().getUserId()+"&id="+id);
        //设置Web视图
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes, an 8 MB application cache placed in the app's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be enabled for the page to call shixun.getBack().
        mWebView.addJavascriptInterface(new JsToAndroid(), "shixun");
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of BACK is consumed, and only while the WebView has history;
                // returning false lets the activity handle back and close normally.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The bar hides at exactly 100 and reappears whenever a new load reports less,
                // e.g. 40 shows the bar at 40.
                if (newProgress == 100) {
                    mNumberProgressBar.setVisibility(View.GONE);
                } else {
                    mNumberProgressBar.setVisibility(View.VISIBLE);
                    mNumberProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
    public class JsToAndroid{

        @JavascriptInterface
        public void getBack() {
            finish();
        }
    }
    public void destroyWebView(){
        if (mWebView != null) {

            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank"); // 清空网页显示
            mWebView.freeMemory();
            mWebView.pauseTimers();
            mWebView = null;
        }
    }
}
