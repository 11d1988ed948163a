/*
 * Runnable that DownloadBridge posts to the UI thread to cancel the download identified by url,
 * title and packageName in the IntegrateH5DownloadManager singleton.
 */
package webdownload.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class CancelDownloadTask implements Runnable {
    public final DownloadBridge bridge;
    public final String url;
    public final String title;
    public final String packageName;

    public CancelDownloadTask(DownloadBridge bridge, String url, String title, String packageName) {
        this.bridge = bridge;
        this.url = url;
        this.title = title;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        IntegrateH5DownloadManager.getInstance().cancel(url, title, packageName);
    }
}
