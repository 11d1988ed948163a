/*
 * When the dialog is shown, stretches its window to fill the parent in both directions.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

/** 弹窗铺满屏幕。 */
public final class DialogFullScreenListener3 implements DialogInterface.OnShowListener {

    /** 弹窗。 */
    public final Dialog dialog;

    public DialogFullScreenListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = this.dialog.getWindow();
        // getWindow may return null, and the resize is then skipped.
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height.
            window.setLayout(-1, -1);
        }
    }
}
