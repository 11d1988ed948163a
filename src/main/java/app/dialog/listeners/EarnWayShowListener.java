/*
 * Makes the dialog's window fill the screen once the dialog is shown.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class EarnWayShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public EarnWayShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is MATCH_PARENT, applied to both the width and the height.
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
