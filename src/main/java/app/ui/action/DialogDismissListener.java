/*
 * Dismiss listener that refreshes the given TextView through TextViewUtils.updateButtonText
 * whenever its dialog closes; the dialog argument is ignored.
 */
package app.ui.action;

import android.content.DialogInterface;
import android.widget.TextView;

import ads.mediation.TextViewUtils;

/**
 * 弹窗关闭时刷新按钮文字
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final TextView view;

    public DialogDismissListener(TextView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        TextViewUtils.updateButtonText(this.view);
    }

}
