/*
 * Web view callbacks bound to one FoxBrowserLayout. onPageStarted and onUrlLoading pass the new
 * URL to the layout with codes 42 and 43. onProgressChanged shows or hides a view by progress.
 * onPageFinished passes code 44, may run the activity-page preload, then shows or hides the
 * browser controls. Links with a scheme other than http or https are handed to another app, and
 * the page is told the result through a JavaScript call.
 */
package app.ad.browser;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxBrowserLayout;
import com.mediamain.android.view.base.FoxSDK;

import ads.tracking.util.EventReporter;
import app.fox.view.helper.PreloadUrlUtils;
import app.webview.callback.WebViewCallback;
import sdk.crash.report.CrashReporter;

public class BrowserLayoutWebClient extends WebViewCallback {
    public final FoxBrowserLayout browserLayout;

    public BrowserLayoutWebClient(FoxBrowserLayout browserLayout) {
        this.browserLayout = browserLayout;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        try {
            // Only http and https links stay in the web view; any other scheme goes to the else
            // branch.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // On API 26 and above, returning false lets the WebView load the link itself.
                // Below that, the object from Ooā0000Oo loads it, and true stops the default load
                // from also running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    if (FoxBrowserLayout.Ooā0000Oo(browserLayout) != null) {
                        FoxBrowserLayout.Ooā0000Oo(browserLayout).loadUrl(url);
                    }
                    return true;
                }
            } else {
                //如果不是http或者https协议，视为跳转到三方应用
                boolean isSuccess = f.oĀ00000o(FoxBaseUtils.oĀ00000o(), Uri.parse(url));

                // Event 45 carries the hand-off result as 1 for success or 2 for failure, plus the
                // URL and slot id.
                EventReporter eventReporter = EventReporter.forType(45);
                eventReporter.putParam("start_result", isSuccess ? "1" : "2");//1:成功；2:失败
                eventReporter.putParam("land_page_url", url);//着陆页跳转链接
                eventReporter.putParam("slot_id", FoxBrowserLayout.Ą(browserLayout));//广告位id
                eventReporter.reportSdkLog();

                // The result goes back to the page by calling arouseAppSuccess() or
                // arouseAppFail() in its script.
                view.loadUrl("JavaScript:" + (isSuccess ? "arouseAppSuccess()" : "arouseAppFail()"));
                return true;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        // Reached only after an exception; returning true keeps the WebView from loading the
        // failed URL itself.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        try {
            if (null != FoxBrowserLayout.ā(browserLayout)) {
                // At 100 or more the view is hidden. Below that it is shown and given the value,
                // so a progress of 37 shows it at 37.
                if (newProgress >= 100) {
                    FoxBrowserLayout.ā(browserLayout).setVisibility(View.GONE);
                } else {
                    FoxBrowserLayout.ā(browserLayout).setVisibility(View.VISIBLE);
                    FoxBrowserLayout.ā(browserLayout).setProgress(newProgress);
                }

            }

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Code 44 is passed only when the view reports full progress, so a finish callback at
        // partial progress skips it.
        if (view.getProgress() == 100) {
            FoxBrowserLayout.oĀ00000o(browserLayout,
                    FoxBrowserLayout.o0Ă0000o0૭Ă(browserLayout),
                    44);
        }
        FoxBrowserLayout.oĀ00000o(false);
        // When oă0000o is true, the URL goes to the layout with FoxSDK.mPreweb; otherwise it goes
        // with the layout's own object from Ooā0000Oo.
        if (FoxBrowserLayout.oă0000o(browserLayout)) {
            FoxBrowserLayout.oĀ00000o(browserLayout, url, FoxSDK.mPreweb);
        } else {
            FoxBrowserLayout.oĀ00000o(browserLayout, url, FoxBrowserLayout.Ooā0000Oo(browserLayout));
        }
        //隐藏可能显示的进度条
        if (FoxBrowserLayout.ā(browserLayout) != null) {
            FoxBrowserLayout.ā(browserLayout).setVisibility(View.GONE);
        }

        // The preload needs all three conditions: an activity URL, a preload URL and a true static
        // getter. Ā(false) is set before preloading.
        if (PreloadUrlUtils.isActivityUrl(url) && PreloadUrlUtils.isPreloadUrl(url) && FoxBrowserLayout.oĀ00000o()) {
            FoxBrowserLayout.Ā(false);
            PreloadUrlUtils.preloadActivity(url, FoxBrowserLayout.Ā());
            // For any ad type other than the floating web ad, the click is reported and the method
            // returns early. That skips the browser-controller toggle below.
            if (FoxBrowserLayout.oĀ00000o != FoxSDKType.FLOATING_WEB_AD.getCode()) {
                PreloadUrlUtils.reportActivityClick(url, FoxBrowserLayout.Ā());
                return;
            }
        }

        try {
            // The controls are hidden only when ă's value contains magicVideoSDK. They are shown
            // otherwise, including when that value is null or empty.
            if (!TextUtils.isEmpty(FoxBrowserLayout.ă(browserLayout))
                    && FoxBrowserLayout.ă(browserLayout).contains("magicVideoSDK")) {
                browserLayout.hideBrowserController();
            } else {
                browserLayout.showBrowserController();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onUrlLoading(WebView view, String url) {
        //url 跳转的时候，重置内容
        FoxBrowserLayout.oĀ00000o(browserLayout, FoxBrowserLayout.oOĄ0000oO(browserLayout),
                43);
        // After passing code 43, an empty string goes to Ooā0000Oo and the new URL is stored
        // through ā.
        FoxBrowserLayout.Ooā0000Oo(browserLayout, "");
        FoxBrowserLayout.ā(browserLayout, url);
    }


    @Override
    public void onPageStarted(WebView view, String url) {
        super.onPageStarted(view, url);
        FoxBrowserLayout.oĀ00000o(browserLayout, url, 42);
        FoxBrowserLayout.Ā(browserLayout, url);

        // Sets the same two static flags as FloatBrowserWebClient.onPageStarted.
        FoxBrowserLayout.oĀ00000o(false);
        FoxBrowserLayout.Ā(true);
    }
}
