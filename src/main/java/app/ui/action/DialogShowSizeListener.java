/*
 * When the dialog is shown, sizes its window to match the parent in both width and height.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogShowSizeListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogShowSizeListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is MATCH_PARENT, so the window fills the screen.
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
