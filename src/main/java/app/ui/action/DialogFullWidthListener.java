/*
 * When the dialog is shown, resizes its window to fill the parent in both directions; -1 is
 * MATCH_PARENT in Android layout params.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullWidthListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getWindow().setLayout(-1, -1);
    }

    public DialogFullWidthListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
