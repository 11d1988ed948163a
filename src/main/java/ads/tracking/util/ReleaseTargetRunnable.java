/*
 * Defers the static DownloadController.release call for one controller, so it runs later on
 * whichever thread executes this Runnable.
 */
package ads.tracking.util;

public class ReleaseTargetRunnable implements Runnable {
    public final ToastUtils.DownloadController target;

    public ReleaseTargetRunnable(ToastUtils.DownloadController target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public void run() {
        ToastUtils.DownloadController.release(this.target);
    }
}
