/*
 * Each time the dialog is shown, sets its window to -1 by -1, the MATCH_PARENT value, so it fills
 * the screen both ways.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Dialog 全屏设置监听器——onShow 时设置窗口布局为 MATCH_PARENT。
 */
public final class DialogFullScreenListenerC implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullScreenListenerC(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getWindow().setLayout(-1, -1);
    }
}
