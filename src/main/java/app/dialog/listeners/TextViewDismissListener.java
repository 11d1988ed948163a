/*
 * Stops the animation on the given text view when a dialog is dismissed, so the animation ends
 * together with the dialog.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.widget.TextView;

import ads.mediation.TextViewUtils;

public final class TextViewDismissListener implements DialogInterface.OnDismissListener {
    public final TextView view;

    public TextViewDismissListener(TextView textView) {
        this.view = textView;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        TextViewUtils.stopAnimation(this.view);
    }
}
