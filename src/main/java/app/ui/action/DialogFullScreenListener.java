/*
 * Makes a dialog fill the screen once it is shown, by resizing its window.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

/**
 * 将Dialog设置为全屏大小的显示监听器
 */
public final class DialogFullScreenListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullScreenListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height; a dialog without a window is left as
            // is.
            window.setLayout(-1, -1);
        }
    }
}
