// Stand-in for the H5 ad SDK (com.mediamain.android) browser of FoxActivity: a back button, a
// progress bar and a FoxBaseSdkWebView driven by the app's BrowserLayoutWebClient,
// BrowserDownloadListener and back-click listeners; pages call the app through the "TAHandler"
// interface (BrowserActionRunnable). The obfuscated accessors keep the names the app calls.
package com.mediamain.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.bean.FoxPackageBaen;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import app.ad.browser.BrowserActionRunnable;
import app.ad.browser.BrowserBackClickListener;
import app.ad.browser.BrowserBackClickListener2;
import app.ad.browser.BrowserDownloadListener;
import app.ad.browser.BrowserLayoutWebClient;
import app.ad.browser.BrowserWebViewClient;

public class FoxBrowserLayout extends LinearLayout {
    /** the ad kind (FoxSDKType code) of the page being shown */
    public static int oĀ00000o;
    private static boolean preloadFinished;
    private static boolean preloadReport;
    private static String preloadReferer = "";

    private final Activity activity;
    private final FoxBaseSdkWebView webView;
    private final ProgressBar progressBar;
    private final View controller;
    private final View.OnClickListener backListener;
    private String slotId = "";
    private String currentUrl = "";
    private String finishedUrl = "";
    private String title = "";
    private FoxPackageBaen packageBean;
    public final Host host = new Host(this);

    public FoxBrowserLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(activity);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        back.setContentDescription("back");
        bar.addView(back, new LayoutParams(120, 120));
        controller = bar;
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        webView = new FoxBaseSdkWebView(activity);
        webView.setBackgroundColor(Color.WHITE);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webView.setFoxWebViewClientAndChromeClient(new BrowserLayoutWebClient(this));
        webView.setDownloadListener(new BrowserDownloadListener(this));
        webView.addJavascriptInterface(new ou10000000o_2(this), "TAHandler");
        backListener = new BrowserBackClickListener(this);
        back.setOnClickListener(new BrowserBackClickListener2(this));
    }

    public void loadUrl(String url, String slotId, int type) {
        this.slotId = slotId == null ? "" : slotId;
        oĀ00000o = type;
        currentUrl = url;
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public void hideBrowserController() {
        controller.setVisibility(View.GONE);
    }

    public void showBrowserController() {
        controller.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) parent.removeView(webView);
        webView.oĀ00000o();
    }

    /** host activity */
    public static Activity Ā(FoxBrowserLayout l) {
        return l.activity;
    }

    public static Activity getActivity(FoxBrowserLayout l) {
        return l.activity;
    }

    /** progress bar */
    public static ProgressBar ā(FoxBrowserLayout l) {
        return l.progressBar;
    }

    /** web view */
    public static FoxBaseSdkWebView Ooā0000Oo(FoxBrowserLayout l) {
        return l.webView;
    }

    /** slot id */
    public static String Ą(FoxBrowserLayout l) {
        return l.slotId;
    }

    /** the URL the page was started with */
    public static String ă(FoxBrowserLayout l) {
        return l.currentUrl;
    }

    /** the URL the page finished with */
    public static String o0Ă0000o0૭Ă(FoxBrowserLayout l) {
        return l.finishedUrl;
    }

    /** the URL being left */
    public static String oOĄ0000oO(FoxBrowserLayout l) {
        return l.finishedUrl;
    }

    /** page started with url */
    public static void Ā(FoxBrowserLayout l, String url) {
        l.currentUrl = url;
    }

    /** page finished with url / navigation to url */
    public static void ā(FoxBrowserLayout l, String url) {
        l.finishedUrl = url;
    }

    /** title */
    public static void Ooā0000Oo(FoxBrowserLayout l, String title) {
        l.title = title;
    }

    /** page event (42 started, 43 left, 44 finished) */
    public static void oĀ00000o(FoxBrowserLayout l, String url, int event) {
        if (event == 44) l.finishedUrl = url;
        f.oĀ00000o(event, l.slotId, url);
    }

    /** page shown in a web view */
    public static void oĀ00000o(FoxBrowserLayout l, String url, WebView view) {
        f.oĀ00000o(44, l.slotId, url);
    }

    /** whether the shared preload web view shows the page */
    public static boolean oă0000o(FoxBrowserLayout l) {
        return false;
    }

    /** a download link in the page goes to the SDK download manager */
    public static void oĀ00000o(FoxBrowserLayout l, String url) {
        com.mediamain.android.base.download.IntegrateH5DownloadManager.getInstance().defaultDownload(url, "", "", "");
    }

    /** package info of the page's app */
    public static void oĀ00000o(FoxBrowserLayout l, FoxPackageBaen bean) {
        l.packageBean = bean;
    }

    /** the back listener used when the page has no history */
    public static View.OnClickListener oĀ00000o(FoxBrowserLayout l) {
        return l.backListener;
    }

    /** preload page finished */
    public static void oĀ00000o(boolean b) {
        preloadFinished = b;
    }

    public static boolean oĀ00000o() {
        return preloadFinished;
    }

    /** preload click report pending */
    public static void Ā(boolean b) {
        preloadReport = b;
    }

    /** the page that asked for the preload */
    public static String Ā() {
        return preloadReferer;
    }

    /** Loads url into the shared preload web view. */
    public static void preLoadUrl(String url, String referer, int bgColor) {
        preloadReferer = referer == null ? "" : referer;
        Context ctx = FoxSDK.getContext();
        if (ctx == null || f.ā(url)) return;
        if (FoxSDK.mPreweb == null) {
            FoxSDK.mPreweb = new FoxBaseSdkWebView(ctx);
        }
        FoxSDK.mPreweb.setBackgroundColor(bgColor);
        FoxSDK.mPreweb.setFoxWebViewClientAndChromeClient(new BrowserWebViewClient());
        FoxSDK.mPreweb.loadUrl(url);
    }

    /** Holder of the layout for tasks that finish its activity. */
    public static class Host {
        public final FoxBrowserLayout browser;

        public Host(FoxBrowserLayout browser) {
            this.browser = browser;
        }
    }

    /** The page's "TAHandler" interface: an action with a code, a URL and JSON. */
    public static class ou10000000o_2 {
        public final FoxBrowserLayout this$0;

        public ou10000000o_2(FoxBrowserLayout layout) {
            this$0 = layout;
        }

        @JavascriptInterface
        public void postMessage(int code, String url, String json) {
            this$0.activity.runOnUiThread(new BrowserActionRunnable(this, code, url, json));
        }
    }
}
