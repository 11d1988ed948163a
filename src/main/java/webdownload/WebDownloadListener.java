/*
 * Sends every WebView download straight to the IntegrateH5DownloadManager default download with
 * the URL and empty title, package name and MIME type; the user agent, content disposition, MIME
 * type and length that WebView supplies are not passed on.
 */
package webdownload;

import android.webkit.DownloadListener;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

public class WebDownloadListener implements DownloadListener {
    public final FoxBaseSdkWebView webView;

    public WebDownloadListener(FoxBaseSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        IntegrateH5DownloadManager.getInstance().defaultDownload(url, "", "", "");
    }

}
