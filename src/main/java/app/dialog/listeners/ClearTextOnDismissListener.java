package app.dialog.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import ads.mediation.TextViewUtils;

/**
 * Clears the given text view whenever the dialog is dismissed, however it was closed.
 */
public final class ClearTextOnDismissListener implements DialogInterface.OnDismissListener {
    public final TextView view;

    public ClearTextOnDismissListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        TextViewUtils.clearText(this.view);
    }
}
