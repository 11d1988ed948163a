/*
 * Builds and shows a two-button CommonDialog in one call. The cancel text and its callback go on
 * the left button, and the confirm text and its callback go on the right.
 */
package ads.mediation;

import android.app.Activity;

import app.ui.dialog2.CommonDialog;

public class ConfirmDialog {

    public static void showDialog(Activity activity, String title, String content, String cancel, String confirm, CommonDialog.ActionCallback cancelFuc, CommonDialog.ActionCallback confirmFuc) {
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitleText(title);
        commonDialog.setMessageText(content);
        commonDialog.setLeftText(cancel);
        commonDialog.setRightText(confirm);
        commonDialog.setLeftCallback(cancelFuc);
        commonDialog.setRightCallback(confirmFuc);
        // Touching outside the dialog does not close it.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }
}
