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
        // Registers the MainActivity callback for the first dialog with the dialog manager.
        dialogManager.register(dialogManager.getFirstDialogFlag(), new MainActivityCallback(this));
    }
}
