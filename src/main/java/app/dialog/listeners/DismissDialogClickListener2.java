/*
 * Click listener that closes the dialog given at construction, whatever view was clicked; each
 * instance serves one dialog.
 */
package app.dialog.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog owner;

    public DismissDialogClickListener2(Dialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.owner.dismiss();
    }
}
