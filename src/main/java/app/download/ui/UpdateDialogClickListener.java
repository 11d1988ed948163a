/*
 * Click handler that, when the dialog is not hidden, logs an event with value 1 through
 * AppDownloadDialog.logEvent and then dismisses the dialog, allowing state loss.
 */
package app.download.ui;

import android.view.View;

public class UpdateDialogClickListener implements View.OnClickListener {
    public final AppDownloadDialog dialog;

    public UpdateDialogClickListener(AppDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!this.dialog.isHidden()) {
            AppDownloadDialog.logEvent(this.dialog, "AppId.66.101.3", 1);
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
