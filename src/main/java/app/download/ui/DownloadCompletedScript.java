/*
 * A Runnable that tells the page's TAHandler.downloadCompleted a percent as a quoted string, such
 * as '100', through ApkUpdater's static WebView.
 */
package app.download.ui;

public class DownloadCompletedScript implements Runnable {
    private final ApkUpdater webHost;
    private final int progressPercent;

    public DownloadCompletedScript(ApkUpdater host, int percent) {
        this.webHost = host;
        this.progressPercent = percent;
    }

    @Override
    public void run() {
        ApkUpdater.getWebView().loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", progressPercent));
    }
}
