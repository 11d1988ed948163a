package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullScreenListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullScreenListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Called after show, when the window exists. -1 (MATCH_PARENT) for width and height makes
        // the dialog full screen.
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
