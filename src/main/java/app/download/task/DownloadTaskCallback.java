/*
 * Contract for one download: control calls, state getters, and callbacks for completion, install
 * and opening the app, whose int flag is sent as is_rail.
 */
package app.download.task;

public interface DownloadTaskCallback {

  void start();

  void pause();

  void cancel();

  float getProgress();

  boolean isStarted();

  boolean isCancelled();

  String getPackageName();

  String getSavePath();

  String getAdId();

  void onComplete(boolean started, String savePath);

  void onInstall(int israil);

  void onOpen(int israil);
}
