/*
 * Insert ad listener that ignores the show event and, on close, tells DialogManager the dialog
 * under its second-dialog flag was dismissed.
 */
package app.dialog.listeners;

import app.ad.callback.InsertAdListener;
import app.ads.DialogManager;

public final class InsertAdCloseHandler implements InsertAdListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onInsertClose() {
        DialogManager.INSTANCE.onDialogDismissed(DialogManager.INSTANCE.getSecondDialogFlag());
    }
}
