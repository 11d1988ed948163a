/*
 * Runnable that pauses the given DownloadTaskCallback when run; for AbstractDownloadTask this
 * clears started and cancelled and cancels the held task.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class CompletionRunnable implements Runnable {
  public final IntegrateH5DownloadManager manager;
  public final DownloadTaskCallback callback;

  public CompletionRunnable(IntegrateH5DownloadManager manager, DownloadTaskCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.pause();
  }
}
