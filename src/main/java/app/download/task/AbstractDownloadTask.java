/*
 * Tracks one app download keyed by its URL and reports its steps as events of type 157. start
 * resumes a held task or, after removeExpired purges a record older than a day, creates one and
 * stores "creation millis,task id" under the URL in preferences. The StatsDownloadHandler built in
 * the constructor gets progress and end events and writes back into this task's progress and calls
 * onFileReady and onInstall. started and cancelled are the shared state: pause clears both, cancel
 * sets cancelled, and onComplete copies its flag into started. onInstall schedules a
 * StartDownloadTask and installs the saved APK, while onOpen launches the installed package.
 */
package app.download.task;

import android.content.Intent;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.mediamain.android.base.download.b;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.FoxBaseThreadUtils;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;

import java.io.File;
import java.util.concurrent.TimeUnit;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import ads.tracking.util.EventReporter;

public abstract class AbstractDownloadTask implements DownloadTaskCallback {

  public String adId;
  public String savePath;
  public String packageName;
  public String downloadUrl;

  public boolean started;
  public float progress;
  public volatile boolean cancelled;
  public final DownloadController callback;
  public DownloadTask task;
  /**
   * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000; records older than this are purged by
   * removeExpired.
   */
  public final long expireMillis = 24L * 3600L * 1000L;

  public AbstractDownloadTask(String originalUrl, String packageName, String savePath, String adId) {
    this.downloadUrl = originalUrl;
    this.packageName = packageName;
    this.savePath = savePath;
    this.adId = adId;
    // The handler gets this task as owner, so handler and task share progress, started and
    // cancelled.
    callback = new StatsDownloadHandler(this, packageName, downloadUrl, adId, savePath);
  }

  @Override
  public void start() {
    if (TextUtils.isEmpty(downloadUrl)) {
      return;
    }
    started = true;
    cancelled = false;
    // A held task is passed back with its own listener, so a second start never creates a second
    // task for the same URL.
    if (task != null) {
      b.oĀ00000o().oĀ00000o(task, task.getListener(), 1);
      return;
    }
    // The purge runs before the task is created, so a breakpoint older than a day is dropped
    // rather than resumed.
    removeExpired();
    task = b
        .oĀ00000o()
        .oĀ00000o(downloadUrl,
            ApkFileNamer.fileNameFor(downloadUrl) + "tm.apk", savePath, false, 10,
            callback);
    // Record format is "millis,id", e.g. "5000,42"; removeExpired reads it back by splitting on
    // the comma.
    FoxBaseSPUtils.getInstance().setString(downloadUrl, System.currentTimeMillis() + "," + task.getId());
  }

  @Override
  public void pause() {
    if (TextUtils.isEmpty(downloadUrl)) {
      return;
    }
    started = false;
    cancelled = false;
    if (task != null) {
      task.cancel();
    }
  }

  public final void removeExpired() {
    if (!FoxBaseSPUtils.getInstance().containsKey(downloadUrl)) {
      return;
    }
    String record = FoxBaseSPUtils.getInstance().getString(downloadUrl, "");
    if (TextUtils.isEmpty(record)) {
      return;
    }
    // Example: "1000,7" splits into ["1000","7"]; if now minus 1000 exceeds 86,400,000, the
    // breakpoint for task id 7 and the preferences key are removed. Records with fewer than two
    // parts are kept.
    String[] parts = record.split(",");
    if (parts != null && parts.length > 1) {
      // A part that is not a number throws here, the exception is swallowed and the record stays.
      try {
        long createDate = Long.parseLong(parts[0]);
        if (System.currentTimeMillis() - createDate > expireMillis) {
          OkDownload.with().breakpointStore().remove(Integer.parseInt(parts[1]));
          FoxBaseSPUtils.getInstance().remove(downloadUrl);
        }
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void cancel() {
    cancelled = true;
    // Only a started download makes this call; progress is truncated to int, e.g. 37.9 becomes 37.
    if (started) {
      b
          .oĀ00000o()
          .oĀ00000o(downloadUrl, packageName, savePath, (int) progress, true, adId, true);
    }
  }

  @Override
  public float getProgress() {
    return progress;
  }

  @Override
  public boolean isStarted() {
    return started;
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public String getSavePath() {
    return savePath;
  }

  @Override
  public String getAdId() {
    return adId;
  }

  @Override
  public void onComplete(boolean israil, String savePath) {
    // The argument replaces started; when it is false the current progress and cancelled flag are
    // passed on with a final false.
    started = israil;
    if (!started) {
      b
          .oĀ00000o()
          .oĀ00000o(downloadUrl, packageName, savePath, (int) progress, cancelled, adId, false);
    }
  }

  @Override
  public void onInstall(int israil) {
    if (FoxBaseUtils.oĀ00000o() == null) {
      return;
    }
    // sub_type 1 with businessType 4 marks the install step; onOpen sends sub_type 2 with
    // businessType 6.
    EventReporter reporter = EventReporter.forType(157);
    reporter.putParam("businessType", "4");
    reporter.putParam("sub_type", "1");
    reporter.putParam("package_name", packageName);
    reporter.putParam("url_package", downloadUrl);
    reporter.putParam("tuia_id", adId);
    reporter.putParam("is_rail", "" + israil);
    reporter.reportTestLog();
    FoxBaseThreadUtils.executeBySingleWithDelay(new StartDownloadTask(this), 500, TimeUnit.MILLISECONDS);
    // The name matches the one given when the task was created: fileNameFor(url) followed by
    // "tm.apk".
    File apk = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(downloadUrl) + "tm.apk");
    if (apk != null && apk.exists()) {
      ApkInstaller.install(FoxBaseUtils.oĀ00000o(), apk);
    }
  }

  public abstract void onFileReady(String savePath);

  @Override
  public void onOpen(int israil) {
    if (FoxBaseUtils.oĀ00000o() == null) {
      return;
    }
    EventReporter reporter = EventReporter.forType(157);
    reporter.putParam("sub_type", "2");
    reporter.putParam("businessType", "6");
    reporter.putParam("package_name", packageName);
    reporter.putParam("url_package", downloadUrl);
    reporter.putParam("tuia_id", adId);
    reporter.putParam("is_rail", "" + israil);
    reporter.reportTestLog();
    try {
      // Any failure here, such as a package with no launch intent, is caught and ignored.
      Intent intent = FoxBaseUtils.oĀ00000o().getPackageManager().getLaunchIntentForPackage(packageName);
      FoxBaseUtils.oĀ00000o().startActivity(intent);
    } catch (Exception ignored) {
    }
  }
}
