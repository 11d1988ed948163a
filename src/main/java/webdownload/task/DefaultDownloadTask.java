/*
 * Runnable posted by DownloadBridge onto the UI thread to start a default download through the
 * IntegrateH5DownloadManager singleton, forwarding url, title, packageName and mimeType unchanged;
 * WebDownloadListener makes the same call with empty strings.
 */
package webdownload.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class DefaultDownloadTask implements Runnable {
    public final DownloadBridge bridge;
    public final String url;
    public final String title;
    public final String packageName;
    public final String mimeType;

    public DefaultDownloadTask(DownloadBridge bridge, String url, String title, String packageName, String mimeType) {
        this.bridge = bridge;
        this.url = url;
        this.title = title;
        this.packageName = packageName;
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        IntegrateH5DownloadManager.getInstance().defaultDownload(url, title, packageName, mimeType);
    }
}
