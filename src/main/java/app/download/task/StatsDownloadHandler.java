/*
 * Bridges download events to the owning AbstractDownloadTask and reports events of type 157. start
 * reports businessType 2 only from zero progress. setProgress always stores the owner's progress
 * but forwards it only while started. stop acts only at 100: it calls onFileReady, clears the
 * preferences record, reports businessType 3 and, if the owner is started, calls onInstall(0).
 */
package app.download.task;

import com.mediamain.android.base.download.b;
import com.mediamain.android.base.util.FoxBaseSPUtils;

import ads.tracking.util.EventReporter;

public class StatsDownloadHandler implements DownloadController {
  public final String packageName;
  public final String urlPackage;
  public final String savePath;
  public final String adId;
  public final AbstractDownloadTask owner;

  public StatsDownloadHandler(AbstractDownloadTask owner,
      String packageName, String urlPackage, String adId, String savePath) {
    this.owner = owner;
    this.packageName = packageName;
    this.urlPackage = urlPackage;
    this.adId = adId;
    this.savePath = savePath;
  }

  @Override
  public void start() {
    // A resumed download already has progress above 0, so the start event is sent once per
    // download from zero.
    if (owner.getProgress() > 0) {
      return;
    }
    EventReporter reporter = EventReporter.forType(157);
    reporter.putParam("businessType", Integer.toString(2));
    reporter.putParam("package_name", packageName);
    reporter.putParam("url_package", urlPackage);
    reporter.putParam("tuia_id", adId);
    // is_rail is "1" while the owner is started and "-1" otherwise.
    reporter.putParam("is_rail", owner.isStarted() ? "1" : "-1");
    reporter.reportTestLog();
  }

  @Override
  public void stop() {
    if (owner.getProgress() < 100) {
      return;
    }
    // The URL, not the save path, is what onFileReady receives.
    owner.onFileReady(urlPackage);
    // Removes the "millis,id" record written by start, so removeExpired finds nothing for a
    // finished download.
    FoxBaseSPUtils.getInstance().remove(urlPackage);

    EventReporter reporter = EventReporter.forType(157);
    reporter.putParam("businessType", "3");
    reporter.putParam("package_name", packageName);
    reporter.putParam("url_package", urlPackage);
    reporter.putParam("tuia_id", adId);
    reporter.putParam("is_rail", owner.isStarted() ? "1" : "-1");
    reporter.reportTestLog();
    if (owner.isStarted()) {
      owner.onInstall(0);
    }
  }

  @Override
  public boolean isFinished() {
    return owner.isCancelled();
  }

  @Override
  public void setProgress(float progress) {
    // Progress is stored before the started check, so getProgress stays current even after pause.
    owner.progress = progress;
    if (!owner.isStarted()) {
      return;
    }
    b.oĀ00000o().oĀ00000o(urlPackage, this.packageName, savePath, (int) progress, owner.isCancelled(), adId, true);
  }
}
