/*
 * Stretches the given dialog's window to fill the screen once the dialog is shown.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class FullScreenDialogListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is MATCH_PARENT for width and height; the dialog's window must be non-null here.
        dialog.getWindow().setLayout(-1, -1);
    }

    public FullScreenDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
