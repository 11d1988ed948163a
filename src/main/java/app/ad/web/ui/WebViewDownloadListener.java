/*
 * Passes downloads started in an AdWebView to AdDownloadUtil.downloadOrInstall, using the web
 * view's Ooā0000Oo activity and the slot id of its ad.
 */
package app.ad.web.ui;

import android.webkit.DownloadListener;

import com.mediamain.android.nativead.AdWebView;

import app.ad.web.util.AdDownloadUtil;

public class WebViewDownloadListener implements DownloadListener {

    public final AdWebView webView;

    public WebViewDownloadListener(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        // Only the URL argument is used; when AdWebView.oĀ00000o returns null the slot id is "".
        AdDownloadUtil.downloadOrInstall(webView.Ooā0000Oo, AdWebView.oĀ00000o(webView) != null ? AdWebView.oĀ00000o(webView).getSlotId() : "", s);
    }

}
