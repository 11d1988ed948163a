/*
 * Makes the given dialog's window fill the screen at the moment the dialog is shown.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class FullScreenDialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Both arguments are -1, which is MATCH_PARENT; getWindow() must return a window or this
        // throws.
        dialog.getWindow().setLayout(-1, -1);
    }

    public FullScreenDialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
