/*
 * Deferred task that shows a SportActivity dialog only if the activity has not been destroyed when
 * it runs, so no window is added to a finished activity.
 */
package app.ui.action;

import android.app.Dialog;

import com.jalrarix.walke.view.activity.SportActivity;

public final class ShowDialogTask
        implements Runnable {
    public final SportActivity activity;
    public final Dialog dialog;

    public ShowDialogTask(SportActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!this.activity.isDestroyed()) {
            this.dialog.show();
        }
    }
}
