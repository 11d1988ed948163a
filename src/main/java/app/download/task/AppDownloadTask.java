/*
 * Concrete download task that keeps an IntegrateH5DownloadManager; its empty onFileReady leaves
 * reporting and install to the base class and StatsDownloadHandler.
 */
package app.download.task;

import com.mediamain.android.base.download.IntegrateH5DownloadManager;

public class AppDownloadTask extends AbstractDownloadTask {

  public final IntegrateH5DownloadManager manager;

  public AppDownloadTask(IntegrateH5DownloadManager manager, String originalUrl,
      String packageName, String savePath, String adId) {
    super(originalUrl, packageName, savePath, adId);
    this.manager = manager;
  }

  @Override public void onFileReady(String savePath) {
  }
}
