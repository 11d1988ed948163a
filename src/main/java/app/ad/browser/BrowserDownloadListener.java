/*
 * Passes every download a browser WebView starts to FoxBrowserLayout by URL alone; the user agent,
 * content disposition, MIME type and content length are dropped.
 */
package app.ad.browser;

import android.webkit.DownloadListener;

import com.mediamain.android.view.FoxBrowserLayout;

public class BrowserDownloadListener implements DownloadListener {
    public final FoxBrowserLayout browserLayout;

    public BrowserDownloadListener(FoxBrowserLayout fBrowserLayout) {
        this.browserLayout = fBrowserLayout;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        FoxBrowserLayout.oĀ00000o(this.browserLayout, url);
    }
}
