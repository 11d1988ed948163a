/*
 * Show listener that stretches the dialog's window to fill the screen once the dialog is shown.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

public final class FullScreenShowListener2 implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public FullScreenShowListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, and a dialog without a window is left
            // as it is.
            window.setLayout(-1, -1);
        }
    }
}
