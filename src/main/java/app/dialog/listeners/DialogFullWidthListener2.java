/*
 * Resizes the window of the dialog given at construction, not the callback argument, so it must be
 * registered on that same dialog to affect it.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 对话框显示时将窗口宽高设为铺满
 */
public final class DialogFullWidthListener2 implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public DialogFullWidthListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // 宽高均设为 MATCH_PARENT
        this.dialog.getWindow().setLayout(-1, -1);
    }

}
