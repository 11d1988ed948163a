/*
 * Insert-ad callback that ignores the show event. On close, it tells DialogManager that the dialog
 * under its second-dialog flag was dismissed.
 */
package app.dialog.listeners;

import app.ads.DialogManager;
import app.ad.callback.InsertAdListener;

public final class InsertAdCloseListener4 implements InsertAdListener {
    @Override // app.ad.callback.InsertAdListener
    public void onAdShow() {
    }

    @Override // app.ad.callback.InsertAdListener
    public void onInsertClose() {
        DialogManager dialogManager = DialogManager.INSTANCE;
        dialogManager.onDialogDismissed(dialogManager.getSecondDialogFlag());
    }
}
