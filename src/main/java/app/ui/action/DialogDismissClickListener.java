/*
 * Click listener that dismisses the dialog given to its constructor and ignores the clicked view.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }


    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

}
