/*
 * Click listener that dismisses the dialog given to its constructor, whichever view was clicked.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog. */
public final class DialogDismissListener3 implements View.OnClickListener {

    /** Dialog to dismiss. */
    public final Dialog dialog;

    public DialogDismissListener3(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
