/*
 * On show, stretches the dialog's window to match the parent's width and height, since -1 is
 * MATCH_PARENT for both.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullWidthListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getWindow().setLayout(-1, -1);
    }

    public DialogFullWidthListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
