/*
 * Runnable posted to the main thread by dispatchProgress; it passes the progress object to the
 * body's UploadListener and does nothing when none is set.
 */
package upload.progress;

import com.mediamain.android.base.a.i.c;

public class ProgressNotifier implements Runnable {
  public final ProgressRequestBody body;
  public final c progress;

  public ProgressNotifier(ProgressRequestBody body, c progress) {
    this.body = body;
    this.progress = progress;
  }

  @Override
  public void run() {
    if (ProgressRequestBody.getListener(body) != null) {
      ProgressRequestBody.getListener(body).uploadProgress(progress);
    }
  }
}
