/*
 * When the file is ready, the manager's current download state moves into the fields
 * CompletedTaskRunnable reads. The path given at construction is then passed to
 * b.oĀ00000o().oĀ00000o.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.base.download.b;

/**
 * 记录已完成的下载任务，并清空当前下载任务
 */
public class InstallCompleteTask extends AbstractDownloadTask {

    public final IntegrateH5DownloadManager manager;
    public final String path;

    public InstallCompleteTask(IntegrateH5DownloadManager manager,
                               String url, String packageName, String savePath,
                               String tuiaId, String path) {
        super(url, packageName, savePath, tuiaId);
        this.manager = manager;
        this.path = path;
    }

    @Override
    public void onFileReady(String path) {
        // downloadTask and url are copied before they are cleared; in the other order the
        // completed slots would receive null and "".
        manager.completedDownloadTask = manager.downloadTask;
        manager.completeUrl = manager.url;
        manager.downloadTask = null;
        manager.icon = "";
        manager.url = "";
        // this.path is used, not the onFileReady argument it shadows.
        b.oĀ00000o().oĀ00000o(this.path);
    }
}
