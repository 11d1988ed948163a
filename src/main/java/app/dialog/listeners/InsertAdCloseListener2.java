/*
 * When an insert ad closes, reports to DialogManager that the dialog under its second-dialog flag
 * was dismissed; showing the ad triggers nothing.
 */
package app.dialog.listeners;

import app.ad.callback.InsertAdListener;
import app.ads.DialogManager;

public final class InsertAdCloseListener2 implements InsertAdListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onInsertClose() {
        DialogManager.INSTANCE.onDialogDismissed(DialogManager.INSTANCE.getSecondDialogFlag());
    }
}
