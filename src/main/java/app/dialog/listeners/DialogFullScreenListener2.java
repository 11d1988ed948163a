/*
 * Stretches the dialog's window to fill the screen once it is shown, because -1 for both width and
 * height means MATCH_PARENT.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullScreenListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullScreenListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
