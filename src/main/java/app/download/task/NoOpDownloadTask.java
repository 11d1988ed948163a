/*
 * Keeps the manager reference but ignores the file-ready callback, so unlike InstallCompleteTask a
 * finished download changes none of the manager's fields.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

/**
 * 完成回调不做处理的下载任务
 */

public class NoOpDownloadTask extends AbstractDownloadTask {
    public final IntegrateH5DownloadManager manager;

    public NoOpDownloadTask(IntegrateH5DownloadManager manager,
                            String url, String packageName, String savePath, String tuiaId) {
        super(url, packageName, savePath, tuiaId);
        this.manager = manager;
    }

    @Override
    public void onFileReady(String path) {

    }
}
