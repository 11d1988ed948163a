/*
 * Handles a click on the download dialog's button. When the status is 5 it first reports the click
 * to the dialog's listener, if one is set. It then sets status 4 if the app is installed, status 3
 * if it is downloaded, and otherwise starts the download.
 */
package ads.tracking.util;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseDownloadDialog;

import sdk.crash.report.CrashReporter;

public class DownloadDialogClickListener implements View.OnClickListener {
    public final FoxBaseDownloadDialog dialog;

    public DownloadDialogClickListener(FoxBaseDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            if (FoxBaseDownloadDialog.getStatus(dialog) == 5 && FoxBaseDownloadDialog.getListener(dialog) != null) {
                FoxBaseDownloadDialog.getListener(dialog).onButtonClick();
            }
            // Install is checked before download, so an installed app gets status 4 even when a
            // downloaded file also exists.
            if (FoxBaseDownloadDialog.isInstalled(dialog, true)) {
                FoxBaseDownloadDialog.updateStatus(dialog, 4, "");
            } else {
                if (FoxBaseDownloadDialog.isDownloaded(dialog, true)) {
                    FoxBaseDownloadDialog.updateStatus(dialog, 3, "");
                } else {
                    FoxBaseDownloadDialog.startDownload(dialog);
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
