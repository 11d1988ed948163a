/*
 * When the dialog appears, resizes its window to fill the parent in both width and height; the
 * dialog held in the field is resized, not the one passed to onShow.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

public final class FullScreenOnShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    @Override
    public final void onShow(DialogInterface dialog) {
        this.dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public FullScreenOnShowListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}
