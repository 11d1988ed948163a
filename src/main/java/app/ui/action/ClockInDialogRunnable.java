/*
 * Shows the dialog held by the given ClockInActivity when run, and does nothing if that activity
 * is destroyed or has no dialog.
 */
package app.ui.action;

import android.app.Dialog;

import com.jalrarix.walke.view.activity.ClockInActivity;

public final class ClockInDialogRunnable implements Runnable {

    public final ClockInActivity activity;

    @Override
    public final void run() {
        // A dialog cannot be shown once its activity is destroyed.
        if (!this.activity.isDestroyed()) {
            Dialog dialog = ClockInActivity.getDialog(this.activity);
            if (dialog != null) {
                dialog.show();
            }
        }

    }


    public ClockInDialogRunnable(ClockInActivity activity) {
        this.activity = activity;
    }

}
