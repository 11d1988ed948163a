/*
 * Runnable posted by DownloadBridge to the UI thread to ask the IntegrateH5DownloadManager
 * singleton to install the app file at filePath, passing url, title and packageName along with a
 * fixed 0 as the manager's fourth argument.
 */
package webdownload.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class InstallAppTask implements Runnable {
    public final DownloadBridge bridge;
    public final String url;
    public final String title;
    public final String packageName;
    public final String filePath;

    public InstallAppTask(DownloadBridge bridge, String url, String title, String packageName, String filePath) {
        this.bridge = bridge;
        this.url = url;
        this.title = title;
        this.packageName = packageName;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        IntegrateH5DownloadManager.getInstance().installApp(url, title, packageName, 0, filePath);
    }
}
