/*
 * Click listener that sets an IdiomFragment's reward flag to false and then dismisses the dialog
 * it was built with.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Clears the fragment's flag and closes the dialog.
 */
public final class DismissDialogClickListener4 implements View.OnClickListener {

    public final IdiomFragment owner;

    public final Dialog dialog;

    public DismissDialogClickListener4(IdiomFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.owner.setRewardFlag(false);
        this.dialog.dismiss();
    }
}
