/*
 * Runnable that sets the page's download progress to zero by calling
 * TAHandler.downloadProgress('0') in ApkUpdater's static WebView.
 */
package app.download.ui;

public class DownloadProgressZeroRunnable implements Runnable {
    public final ApkUpdater bridge;

    public DownloadProgressZeroRunnable(ApkUpdater bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // WebView calls must run on the UI thread, so this runnable has to be posted there.
        ApkUpdater.getWebView().loadUrl("javascript:TAHandler.downloadProgress('0');");
    }
}
