/*
 * Close-button handler for the hot-word dialog: dismisses it, then tells the current listener, if
 * one is set, that the user closed it.
 */
package app.read.list;

import android.view.View;

public class HotWordCloseListener implements View.OnClickListener {
    public final HotWordDialog dialog;

    public HotWordCloseListener(HotWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The listener is static and can be null, so it is checked before close() is called.
        if (HotWordDialog.getListener() != null) {
            HotWordDialog.getListener().close();
        }

    }
}
