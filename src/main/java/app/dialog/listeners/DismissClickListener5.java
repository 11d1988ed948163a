/*
 * Click handler whose sole effect is dismissing the stored dialog, regardless of the view that was
 * tapped.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener5 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissClickListener5(Dialog dialog) {
        super();
        this.dialog = dialog;
    }
}
