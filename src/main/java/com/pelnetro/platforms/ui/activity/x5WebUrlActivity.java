/*
 * Web viewer for one address: toActivity puts the address under "url", init loads it with
 * JavaScript enabled, and the back key walks the page history before closing the screen.
 */
package com.pelnetro.platforms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelnetro.platforms.R;
import com.pelnetro.platforms.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows the page or document at the address passed under "url".
 */
public class x5WebUrlActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebview;

    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, x5WebUrlActivity.class);
        // This key must match the one init reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    public void init() {
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the view first; only with no history left does
        // the screen close.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
