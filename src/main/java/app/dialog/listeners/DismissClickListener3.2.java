package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the given dialog. The clicked view is ignored.
 */
public final class DismissClickListener3 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
