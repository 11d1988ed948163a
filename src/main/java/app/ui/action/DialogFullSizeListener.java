/*
 * Once the dialog is shown, stretches its window to fill the screen in both directions.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogFullSizeListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullSizeListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is MATCH_PARENT for both width and height.
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
