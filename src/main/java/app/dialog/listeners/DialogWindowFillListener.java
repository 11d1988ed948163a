/*
 * When the dialog shows, sets its window width and height to -1, the MATCH_PARENT value, so the
 * dialog fills its parent area.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 对话框窗口全屏填充设置监听器
 */
public final class DialogWindowFillListener implements DialogInterface.OnShowListener {

    public final Dialog dialog;

    public DialogWindowFillListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.dialog.getWindow().setLayout(-1, -1);
    }

}
