/*
 * Runnable posted by DownloadBridge to the UI thread to ask the IntegrateH5DownloadManager
 * singleton to open the app named by packageName with openParam, passing url and title along with
 * a fixed 0 as the manager's fourth argument.
 */
package webdownload.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class OpenAppTask implements Runnable {
    public final DownloadBridge bridge;
    public final String url;
    public final String title;
    public final String packageName;
    public final String openParam;

    public OpenAppTask(DownloadBridge bridge, String url, String title, String packageName, String openParam) {
        this.bridge = bridge;
        this.url = url;
        this.title = title;
        this.packageName = packageName;
        this.openParam = openParam;
    }

    @Override
    public void run() {
        IntegrateH5DownloadManager.getInstance().openApp(url, title, packageName, 0, openParam);
    }
}
