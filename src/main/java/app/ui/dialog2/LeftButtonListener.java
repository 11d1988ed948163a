/*
 * Click handler for the dialog's left button. It runs the left callback when one is set, then
 * always dismisses the dialog.
 */
package app.ui.dialog2;

import android.view.View;

public class LeftButtonListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public LeftButtonListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (CommonDialog.getLeftCallback(this.dialog) != null) {
            CommonDialog.getLeftCallback(this.dialog).onClick();
        }
        this.dialog.dismiss();
    }
}
