/*
 * Acts on the manager's current downloadTask and does nothing when there is none. The branches are
 * checked in order, so cancellation wins. A cancelled task has its progress and details forwarded.
 * Otherwise an empty icon pauses it, a non-empty icon with a non-empty url starts it, and a
 * non-empty icon with an empty url leaves it as it is.
 */
package app.download.task;

import android.text.TextUtils;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.base.download.b;

/**
 * 根据当前下载任务的状态同步进度，或暂停/继续下载
 */
public class DownloadProgressRunnable implements Runnable {

    public final IntegrateH5DownloadManager manager;

    public DownloadProgressRunnable(IntegrateH5DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.downloadTask == null) {
            return;
        }
        if (manager.downloadTask.isCancelled()) {
            // The float progress is truncated, so 99.9 is forwarded as 99.
            int progress = (int) manager.downloadTask.getProgress();
            b.oĀ00000o()
                    .oĀ00000o(manager.url, manager.downloadTask.getPackageName(),
                            manager.downloadTask.getSavePath(), progress, manager.downloadTask.isCancelled(),
                            manager.downloadTask.getAdId(), true);
        } else if (TextUtils.isEmpty(manager.icon)) {
            manager.downloadTask.pause();
        } else if (!TextUtils.isEmpty(manager.url)) {
            manager.downloadTask.start();
        }
    }
}
