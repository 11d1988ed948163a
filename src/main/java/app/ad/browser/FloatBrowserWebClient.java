/*
 * Web view callbacks for the floating browser that work only through static FoxBrowserLayout
 * state, never a layout instance. Non-standard URLs go to WebViewUtils.handleCustomUrl. The start
 * and finish hooks set the same flags as BrowserLayoutWebClient and run the same activity-page
 * preload.
 */
package app.ad.browser;

import android.webkit.WebView;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.view.FoxBrowserLayout;

import app.fox.view.helper.PreloadUrlUtils;
import app.webview.callback.WebViewCallback;
import app.webview.util.WebViewUtils;

public final class FloatBrowserWebClient extends WebViewCallback {

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return WebViewUtils.handleCustomUrl(url, view, false);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        FoxBrowserLayout.oĀ00000o(false);
        FoxBrowserLayout.Ā(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        FoxBrowserLayout.oĀ00000o(false);
        if (PreloadUrlUtils.isActivityUrl(url) && PreloadUrlUtils.isPreloadUrl(url) && FoxBrowserLayout.oĀ00000o()) {
            FoxBrowserLayout.Ā(false);
            PreloadUrlUtils.preloadActivity(url, FoxBrowserLayout.Ā());
            // Nothing follows this check, so the click report is the only step that differs by ad
            // type here.
            if (FoxBrowserLayout.oĀ00000o != FoxSDKType.FLOATING_WEB_AD.getCode()){
                PreloadUrlUtils.reportActivityClick(url, FoxBrowserLayout.Ā());
            }
        }
    }


}
