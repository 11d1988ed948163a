/*
 * Runnable that reports a finished download to the page in ApkUpdater's static WebView by calling
 * TAHandler.downloadCompleted with the percent.
 */
package app.download.ui;

public class DownloadCompletedRunnable implements Runnable {
    public final ApkUpdater bridge;
    public final int percent;

    public DownloadCompletedRunnable(ApkUpdater bridge, int percent) {
        this.bridge = bridge;
        this.percent = percent;
    }

    @Override
    public void run() {
        // %d formats the int, so a percent of 100 gives downloadCompleted('100').
        ApkUpdater.getWebView().loadUrl(String.format("javascript:TAHandler.downloadCompleted('%d');", percent));
    }

}
