/*
 * Interstitial ad callbacks: showing the ad does nothing, while closing it reports the dialog
 * manager's second-dialog flag as dismissed.
 */
package app.dialog.listeners;

import app.ads.DialogManager;

public final class InsertAdListener implements app.ad.callback.InsertAdListener {
    @Override
    public void onAdShow() {

    }

    @Override
    public void onInsertClose() {
        DialogManager manager = DialogManager.INSTANCE;
        manager.onDialogDismissed(manager.getSecondDialogFlag());
    }
}
