/*
 * A Runnable that reports a percent to the page's TAHandler.downloadProgress as a quoted string,
 * so 42 arrives as '42', through ApkUpdater's static WebView.
 */
package app.download.ui;

public class DownloadProgressScript implements Runnable {
    private final ApkUpdater webHost;
    private final int progressPercent;

    public DownloadProgressScript(ApkUpdater host, int percent) {
        this.webHost = host;
        this.progressPercent = percent;
    }

    @Override
    public void run() {
        ApkUpdater.getWebView().loadUrl(String.format("javascript:TAHandler.downloadProgress('%d');", progressPercent));
    }
}
