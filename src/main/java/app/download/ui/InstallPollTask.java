/*
 * Runnable scheduled by ApkUpdater.installApk that, on each tick, forwards to checkInstallStatus
 * through the static onPollTick bridge.
 */
package app.download.ui;

public class InstallPollTask implements Runnable {
    public final ApkUpdater apkUpdater;

    public InstallPollTask(ApkUpdater apkUpdater) {
        this.apkUpdater = apkUpdater;
    }

    @Override
    public void run() {
        ApkUpdater.onPollTick(this.apkUpdater);
    }
}
