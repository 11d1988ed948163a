/*
 * Wraps a DownloadTaskCallback so that its start() is called wherever this Runnable is executed.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class TaskStarter implements Runnable {

    public final IntegrateH5DownloadManager manager;
    public final DownloadTaskCallback dialog;

    public TaskStarter(IntegrateH5DownloadManager manager,
                       DownloadTaskCallback dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.start();
    }
}
