/*
 * Insert ad listener that ignores the show event. On close it tells the DialogManager singleton
 * that the dialog named by its second-dialog flag was dismissed.
 */
package app.dialog.listeners;

import app.ad.callback.InsertAdListener;
import app.ads.DialogManager;

/**
 * 插屏广告关闭回调——广告关闭后调用 DialogManager.onDialogDismissed()，
 * onAdShow() 为空。
 */
public final class InsertAdCloseListener5 implements InsertAdListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onInsertClose() {
        DialogManager dialogManager = DialogManager.INSTANCE;
        dialogManager.onDialogDismissed(dialogManager.getSecondDialogFlag());
    }
}
