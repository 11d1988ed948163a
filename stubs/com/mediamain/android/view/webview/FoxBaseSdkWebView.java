// Stand-in for the H5 ad SDK (com.mediamain.android) web view: JavaScript and DOM storage on, the
// app's WebViewCallback as client and chrome client.
package com.mediamain.android.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webview.callback.WebViewCallback;

public class FoxBaseSdkWebView extends WebView {

    public FoxBaseSdkWebView(Context context) {
        super(context);
        init();
    }

    public FoxBaseSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
    }

    public void setFoxWebViewClientAndChromeClient(WebViewCallback callback) {
        if (callback == null) return;
        setWebViewClient(callback.webViewClient);
        setWebChromeClient(callback.webChromeClient);
    }

    /** destroy */
    public void oĀ00000o() {
        try {
            stopLoading();
            removeAllViews();
            destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
