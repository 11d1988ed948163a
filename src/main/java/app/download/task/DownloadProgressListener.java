/*
 * Adapts okdownload's DownloadListener1 events to a DownloadController: taskStart calls start,
 * progress turns byte counts into a percentage, and taskEnd calls stop. When the controller
 * reports finished during a progress event, the task is cancelled and a PrizeDownloadTask carrying
 * the last percentage is scheduled after 500 ms instead of storing progress. Retry and connect
 * events are ignored. Each method does nothing when no controller was given.
 */
package app.download.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.mediamain.android.base.download.b;
import com.mediamain.android.base.util.FoxBaseThreadUtils;

import java.util.concurrent.TimeUnit;

public class DownloadProgressListener extends DownloadListener1 {
  public final b manager;
  public final DownloadController callback;
  public final String downloadUrl;
  public final String adId;

  public DownloadProgressListener(b manager,
      DownloadController callback,
      String downloadUrl,
      String adId) {
    this.manager = manager;
    this.callback = callback;
    this.downloadUrl = downloadUrl;
    this.adId = adId;
  }

  @Override
  public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
    if (callback != null) {
      callback.start();
    }
  }

  @Override
  public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
  }

  @Override
  public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long total) {
  }

  @Override
  public void progress(@NonNull DownloadTask task, long currentOffset, long total) {
    if (callback == null) {
      return;
    }
    // Percent runs 0 to 100: 512 of 2048 bytes gives 25.0; a total of zero or less gives 0 and
    // avoids dividing by zero.
    final float percent = total > 0 ? (float) currentOffset * 100f / (float) total : 0f;
    // With StatsDownloadHandler as controller, finished means the owning task was cancelled.
    if (callback.isFinished()) {
      task.cancel();
      FoxBaseThreadUtils.executeBySingleWithDelay(new PrizeDownloadTask(this, percent), 500, TimeUnit.MILLISECONDS);
    } else {
      callback.setProgress(percent);
    }
  }

  @Override
  public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
    if (callback != null) {
      // With no known length the progress stays 0 while it runs, so a completed download is 100.
      if (cause == EndCause.COMPLETED) {
        callback.setProgress(100f);
      }
      // stop is called for every end cause, including errors and cancels; StatsDownloadHandler
      // returns early unless progress reached 100.
      callback.stop();
    }
  }
}
