/*
 * Runnable that shows the given dialog later, but only if RemoveRedActivity has not been destroyed
 * by then.
 */
package app.ui.action;

import android.app.Dialog;

import com.jalrarix.walke.view.activity.RemoveRedActivity;

/**
 * ShowDialogRunnable：RemoveRedActivity 未销毁时显示弹窗。
 */
public final class ShowDialogRunnable implements Runnable {
    public final RemoveRedActivity activity;
    public final Dialog dialog;

    @Override
    public final void run() {
        // Showing a dialog whose activity is destroyed makes Android throw, so this check must
        // stay.
        if (!this.activity.isDestroyed()) {
            this.dialog.show();
        }

    }

    public ShowDialogRunnable(RemoveRedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
