/*
 * Holds a RemoveRedActivity and a Dialog and, when run (typically after being posted for later),
 * shows the dialog only if the activity has not been destroyed by then.
 */
package app.ui.action;

import android.app.Dialog;

import com.jalrarix.walke.view.activity.RemoveRedActivity;

/**
 * 页面未销毁时显示弹窗
 */
public final class DialogShowRunnable3 implements Runnable {

    public final RemoveRedActivity activity;
    public final Dialog dialog;

    public DialogShowRunnable3(RemoveRedActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Skipping the show for a destroyed activity keeps a late run from opening a dialog whose
        // window belongs to an activity that is gone.
        if (!activity.isDestroyed()) {
            dialog.show();
        }

    }
}
