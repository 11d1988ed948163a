/*
 * Makes the wrapped dialog fill its parent in width and height once it is shown.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * 对话框铺满屏幕监听
 *
 * <p>设置对话框显示时自动铺满屏幕</p>
 */
public final class DialogFullWidthListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;

    public DialogFullWidthListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Reads the window from the stored dialog, not the callback argument, so the listener must
        // wrap the dialog it is registered on.
        Window window = this.dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }
}
