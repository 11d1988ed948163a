/*
 * Wraps a download controller so its close call can be handed to any executor or handler as a
 * Runnable.
 */
package ads.tracking.util;

public class CloseTargetRunnable implements Runnable {
    public final ToastUtils.DownloadController target;

    public CloseTargetRunnable(ToastUtils.DownloadController target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.target.close();
    }
}
