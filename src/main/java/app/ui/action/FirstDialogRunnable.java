package app.ui.action;

import app.ads.DialogManager;
import com.jalrarix.walke.view.activity.MainActivity;

public final class FirstDialogRunnable implements Runnable {
    public final MainActivity activity;

    public FirstDialogRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogManager dialogManager = DialogManager.INSTANCE;
        // Passes the first-dialog flag and a MainActivity callback to the dialog manager.
        dialogManager.onDialogDismissed(dialogManager.getFirstDialogFlag(), new MainActivityCallback(this));
    }
}
