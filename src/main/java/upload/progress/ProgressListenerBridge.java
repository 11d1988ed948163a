/*
 * Receives progress from a CountingSink and sends it to the body's ProgressCallback when one is
 * set; otherwise notifyProgress posts a ProgressNotifier to the main thread for the
 * UploadListener.
 */
package upload.progress;

import com.mediamain.android.base.a.i.c;

public class ProgressListenerBridge implements c.ou10000000o_2 {
  public final ProgressRequestBody.CountingSink countingSink;

  public ProgressListenerBridge(ProgressRequestBody.CountingSink countingSink) {
    this.countingSink = countingSink;
  }

  @Override
  public void oĀ00000o(c progress) {
    if (ProgressRequestBody.getCallback(countingSink.outer) != null) {
      ProgressRequestBody.getCallback(countingSink.outer).onProgress(progress);
    } else {
      ProgressRequestBody.notifyProgress(countingSink.outer, progress);
    }
  }
}
