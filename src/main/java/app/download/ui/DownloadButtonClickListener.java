/*
 * Handles a tap on the download button by trying, in order, to install an already downloaded APK,
 * then to open the installed app, and only then to start a new download. The dialog status is set
 * to match whichever step succeeds.
 */
package app.download.ui;

import android.view.View;

import sdk.crash.report.CrashReporter;

public class DownloadButtonClickListener implements View.OnClickListener {
    private final AppDownloadDialog dialogHost;

    public DownloadButtonClickListener(AppDownloadDialog host) {
        this.dialogHost = host;
    }

    @Override
    public void onClick(View v) {
        try {
            // When the stored progress is 5, the existing download bar is cancelled before the
            // checks below.
            if (AppDownloadDialog.getProgress(dialogHost) == 5 && AppDownloadDialog.getDownloadBar(dialogHost) != null) {
                AppDownloadDialog.getDownloadBar(dialogHost).cancel();
            }

            if (AppDownloadDialog.tryInstallApk(dialogHost, true)) {
                AppDownloadDialog.showStatus(dialogHost, 4, "");
                return;
            }

            if (AppDownloadDialog.tryOpenInstalledApp(dialogHost, true)) {
                AppDownloadDialog.showStatus(dialogHost, 3, "");
                return;
            }

            AppDownloadDialog.startDownload(dialogHost, 1);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
