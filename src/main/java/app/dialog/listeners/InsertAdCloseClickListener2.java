package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class InsertAdCloseClickListener2 implements View.OnClickListener {
    public final IdiomFragment owner;
    public final Dialog dialog;

    public InsertAdCloseClickListener2(IdiomFragment idiomFragment, Dialog dialog) {
        this.owner = idiomFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IdiomFragment idiomFragment = this.owner;
        // Same order as the other close handler: popup first, then the dialog, then the reward
        // flag is cleared, so the next answer may be sent.
        idiomFragment.closePopShowInsertAd();
        this.dialog.dismiss();
        idiomFragment.setRewardFlag(false);
    }
}
