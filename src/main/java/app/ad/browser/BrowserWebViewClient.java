/*
 * Handles navigation and page events for the ad browser's WebView. On Android O and later, http
 * and https links stay in the WebView. On older versions they go to FoxSDK.mPreweb instead. Page
 * start and page finish set two static flags on FoxBrowserLayout.
 */
package app.ad.browser;

import android.os.Build;
import android.webkit.WebView;

import com.mediamain.android.view.FoxBrowserLayout;
import com.mediamain.android.view.base.FoxSDK;

import sdk.crash.report.CrashReporter;
import app.fox.view.helper.PreloadUrlUtils;
import app.webview.callback.WebViewCallback;

public final class BrowserWebViewClient extends WebViewCallback {


    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {

        try {
            // Other schemes, and any exception, fall through to return true, so the WebView does
            // not load those URLs itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    if (FoxSDK.mPreweb != null) {
                        FoxSDK.mPreweb.loadUrl(url);
                    }
                }

            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        super.onPageStarted(view, url);

        FoxBrowserLayout.oĀ00000o(false);
        FoxBrowserLayout.Ā(true);
    }

    @Override
    public void onPageLoadFinished(WebView view, String url) {
        super.onPageLoadFinished(view, url);
        // The flag is true only for a URL that PreloadUrlUtils treats as both an activity URL and
        // a preload URL.
        FoxBrowserLayout.oĀ00000o(PreloadUrlUtils.isActivityUrl(url) && PreloadUrlUtils.isPreloadUrl(url));
    }
}
