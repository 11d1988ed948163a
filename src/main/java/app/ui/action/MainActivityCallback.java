/*
 * Dialog listener tied to a FirstDialogRunnable: when the managed dialog is shown, it opens the
 * new-user dialog on the owner's main activity unless that activity is already destroyed.
 */
package app.ui.action;

import app.ads.DialogManager;

import com.jalrarix.walke.view.activity.MainActivity;

/** Main activity dialog callback implementation. */
public final class MainActivityCallback implements DialogManager.DialogListener {

    /** Callback owner. */
    public final FirstDialogRunnable owner;

    public MainActivityCallback(FirstDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogShow() {
        if (this.owner.activity.isDestroyed()) {
            return;
        }

        MainActivity.showNewUserDialogFor(this.owner.activity);
    }
}
