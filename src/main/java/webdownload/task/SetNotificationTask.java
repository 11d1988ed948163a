/*
 * Runnable posted by DownloadBridge to the UI thread to set, for the download named by url, title
 * and packageName, whether the IntegrateH5DownloadManager singleton shows a notification and the
 * description text it shows. All five values are captured at construction and forwarded unchanged
 * when run executes.
 */
package webdownload.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class SetNotificationTask implements Runnable {
    public final DownloadBridge bridge;
    public final String url;
    public final String title;
    public final String packageName;
    public final boolean showNotification;
    public final String description;

    public SetNotificationTask(DownloadBridge bridge, String url, String title, String packageName, boolean showNotification, String description) {
        this.bridge = bridge;
        this.url = url;
        this.title = title;
        this.packageName = packageName;
        this.showNotification = showNotification;
        this.description = description;
    }

    @Override
    public void run() {
        IntegrateH5DownloadManager.getInstance().setShowNotification(url, title, packageName, showNotification, description);
    }
}
