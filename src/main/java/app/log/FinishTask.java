package app.log;

public class FinishTask implements Runnable {
    public final LoadingDialog loadingDialog;

    public FinishTask(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Clearing the reference after cancel keeps a later run from cancelling the same request
     * again.
     */
    public void run() {
        if (LoadingDialog.getDeviceInfo(this.loadingDialog) != null) {
            LoadingDialog.getDeviceInfo(this.loadingDialog).cancel();
        }
        LoadingDialog.setDeviceInfo(this.loadingDialog, null);
        this.loadingDialog.dismiss();
    }
}
