/*
 * Wraps a dialog's show() in a Runnable so it can be posted and run later.
 */
package app.ui.action;

import android.app.Dialog;

public final class DialogShowRunnable implements Runnable {
    public final Dialog dialog;

    public DialogShowRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dialog.show();
    }
}
