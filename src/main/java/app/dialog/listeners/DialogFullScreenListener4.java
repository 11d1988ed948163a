/*
 * When the dialog shows, sets the window of the dialog given at construction to width and height
 * -1, the MATCH_PARENT value; the callback argument is ignored.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 对话框全屏显示监听器
 */
public final class DialogFullScreenListener4 implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public DialogFullScreenListener4(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // 设置对话框全屏显示
        this.dialog.getWindow().setLayout(-1, -1);
    }

}
