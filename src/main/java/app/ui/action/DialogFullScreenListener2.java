/*
 * On show, sets the dialog's window to -1 by -1, which is MATCH_PARENT, so the dialog fills the
 * screen.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullScreenListener2 implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface it) {
        this.dialog.getWindow().setLayout(-1, -1);
    }

    public DialogFullScreenListener2(Dialog dialog) {
        this.dialog = dialog;
    }

}
