package app.ui.action;

import android.app.Dialog;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/** Shows the dialog unless the activity is destroyed. */
public final class DialogShowRunnable2 implements Runnable {

    /** Holder activity. */
    public final GuaGuaActivity activity;

    /** Dialog to show. */
    public final Dialog dialog;

    public DialogShowRunnable2(GuaGuaActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Skips showing once the activity is destroyed, since the dialog could not attach to its
        // window.
        if (!this.activity.isDestroyed()) {
            this.dialog.show();
        }
    }
}
