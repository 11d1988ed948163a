/*
 * Insert-ad listener that ignores the show event and, when the ad closes, tells the dialog manager
 * that its second dialog was dismissed.
 */
package app.ui.action;

import app.ads.DialogManager;

import app.ad.callback.InsertAdListener;

public final class InsertAdCloseListener2 implements InsertAdListener {
    @Override // app.ad.callback.InsertAdListener
    public void onAdShow() {
    }

    @Override // app.ad.callback.InsertAdListener
    public void onInsertClose() {
        DialogManager dialogManager = DialogManager.INSTANCE;
        dialogManager.onDialogDismissed(dialogManager.getSecondDialogFlag());
    }
}
