/*
 * Stretches the captured dialog's window to fill the screen each time the dialog is shown.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullScreenListener4 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullScreenListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Both -1 values are MATCH_PARENT, for width and for height.
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
