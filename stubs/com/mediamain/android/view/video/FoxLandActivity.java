// Stand-in for the H5 ad SDK (com.mediamain.android) landing page activity: a title bar with a
// close button, a progress bar and a web view on the BUNDLE_KEY_URL extra, driven by the app's
// LandingWebChromeClient.
package com.mediamain.android.view.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import app.webview.dialog.CloseClickListener;
import app.webview.dialog.LandingWebChromeClient;

public class FoxLandActivity extends Activity {
    private FoxBaseSdkWebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = new ImageView(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("close");
        close.setOnClickListener(new CloseClickListener(this));
        bar.addView(close, new LinearLayout.LayoutParams(120, 120));
        titleView = new TextView(this);
        bar.addView(titleView);
        root.addView(bar);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        webView = new FoxBaseSdkWebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView.setFoxWebViewClientAndChromeClient(new LandingWebChromeClient(this));
        String url = getIntent().getStringExtra("BUNDLE_KEY_URL");
        if (f.ā(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) webView.oĀ00000o();
        super.onDestroy();
    }

    /** close */
    public void oĀ00000o() {
        finish();
    }

    /** progress bar */
    public static ProgressBar oĀ00000o(FoxLandActivity a) {
        return a.progressBar;
    }

    /** web view */
    public static WebView Ā(FoxLandActivity a) {
        return a.webView;
    }

    /** title text */
    public static void oĀ00000o(FoxLandActivity a, String title) {
        a.title = title;
    }

    public static String ā(FoxLandActivity a) {
        return a.title;
    }

    /** title view */
    public static TextView Ooā0000Oo(FoxLandActivity a) {
        return a.titleView;
    }
}
