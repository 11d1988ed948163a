package app.log;

public class DialogDismissRunnable implements Runnable {
    public final LoadingDialog loadingDialog;

    public DialogDismissRunnable(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void run() {
        // Cancels only a dialog that is showing and whose activity is neither finishing nor
        // destroyed.
        if (LoadingDialog.getDialog(this.loadingDialog) != null && LoadingDialog.getDialog(this.loadingDialog).isShowing() && !LoadingDialog.isActivityInvalid(this.loadingDialog, LoadingDialog.getActivity(this.loadingDialog))) {
            LoadingDialog.getDialog(this.loadingDialog).cancel();
        }
    }
}
