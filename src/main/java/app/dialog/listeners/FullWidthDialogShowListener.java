/*
 * When the wrapped dialog is shown, resizes its window to fill the parent in both directions, and
 * does nothing if the dialog has no window.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Dialog Show 监听器，显示时铺满屏幕
 */
public final class FullWidthDialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    /**
     * @param dialog 需要铺满屏幕的对话框
     */
    public FullWidthDialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog1) {
        // The callback argument is ignored; the window comes from the dialog passed to the
        // constructor.
        Window window = dialog.getWindow();
        if (window != null) {
            // 宽高都设为铺满
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }
}
