/*
 * Dismisses the dialog passed at construction on any click; the clicked view is ignored, so it can
 * be attached to any close button.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框关闭按钮点击监听器
 * 点击后直接关闭对话框
 */
public final class DismissDialogClickListener5 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener5(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
