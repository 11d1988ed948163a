/*
 * Runnable that forwards the state of the manager's last finished download, read from
 * completedDownloadTask and completeUrl as InstallCompleteTask leaves them. It does nothing when
 * no download has finished. If the first b.oĀ00000o() lookup returns b.a.INSTALLED, the task's
 * URL, package, path, cancel flag and ad id go on with a progress of 200. Otherwise they go on
 * only for a started task at 100, using its own progress.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.base.download.b;

public class CompletedTaskRunnable implements Runnable {
    public final IntegrateH5DownloadManager manager;

    public CompletedTaskRunnable(IntegrateH5DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.completedDownloadTask == null) {
            return;
        }
        if (b.oĀ00000o().oĀ00000o(manager.completeUrl,
                manager.completedDownloadTask.getPackageName(), false) == b.a.INSTALLED) {
            // 200 sits in the progress slot, where the other branch passes a progress it has
            // checked to be 100.
            b.oĀ00000o()
                    .oĀ00000o(manager.completeUrl,
                            manager.completedDownloadTask.getPackageName(),
                            manager.completedDownloadTask.getSavePath(),
                            200, manager.completedDownloadTask.isCancelled(), manager.completedDownloadTask.getAdId(), true);
        } else if (manager.completedDownloadTask != null &&
                manager.completedDownloadTask.getProgress() == 100 &&
                manager.completedDownloadTask.isStarted()) {
            // Any state other than INSTALLED, or a download that was started and is at 100, sends
            // nothing.
            b.oĀ00000o()
                    .oĀ00000o(manager.completeUrl, manager.completedDownloadTask.getPackageName(),
                            manager.completedDownloadTask.getSavePath(), (int) manager.completedDownloadTask.getProgress(),
                            manager.completedDownloadTask.isCancelled(), manager.completedDownloadTask.getAdId(), true);
        }
    }
}
