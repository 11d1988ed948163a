/*
 * Close button handler for an IdiomFragment dialog: it closes the insert-ad popup, dismisses the
 * dialog and then clears the fragment's reward flag, in that order.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class InsertAdCloseClickListener implements View.OnClickListener {
    public final IdiomFragment owner;
    public final Dialog dialog;

    public InsertAdCloseClickListener(IdiomFragment idiomFragment, Dialog dialog) {
        this.owner = idiomFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IdiomFragment idiomFragment = this.owner;
        idiomFragment.closePopShowInsertAd();
        this.dialog.dismiss();
        idiomFragment.setRewardFlag(false);
    }
}
