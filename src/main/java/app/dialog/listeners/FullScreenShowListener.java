/*
 * Makes the held dialog's window fill the screen each time it is shown, passing -1 (MATCH_PARENT)
 * for both width and height.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

public final class FullScreenShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public FullScreenShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
