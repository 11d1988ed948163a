/*
 * When an insert ad closes, reports the dialog under DialogManager's second-dialog flag as
 * dismissed; showing does nothing.
 */
package app.ui.action;

public final class InsertAdCloseListener implements app.ad.callback.InsertAdListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onInsertClose() {
        app.ads.DialogManager dialogManager = app.ads.DialogManager.INSTANCE;
        dialogManager.onDialogDismissed(dialogManager.getSecondDialogFlag());
    }
}
