/*
 * Receives okdownload callbacks for one download and mirrors them onto a download dialog through
 * static FoxBaseDownloadDialog helpers that take the dialog as first argument. Start and progress
 * update the dialog's state text only while its host activity is alive and the dialog is showing.
 * The end callback drives cleanup, event reporting and installation. On completion the APK, named
 * from the download URL, gets a "tm" suffix before the installer is launched, and if that rename
 * fails the unrenamed file is installed instead.
 */
package ads.tracking.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.crash.report.CrashReporter;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.mediamain.android.R;
import com.mediamain.android.base.util.CommonUtils;
import com.mediamain.android.base.util.FoxBaseDownloadDialog;
import com.mediamain.android.base.util.FoxBaseUtils;

import java.io.File;
import java.util.Locale;

public class DownloadDialogListener extends DownloadListener1 {
    public final FoxBaseDownloadDialog dialog;

    public DownloadDialogListener(FoxBaseDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        FoxBaseDownloadDialog.logEvent(this.dialog, "AppId.66.101.1", 0);
        // Keeps the dialog from being touched after its activity finished or it was dismissed.
        // State 1 with text "0" matches the percent text that progress later sends with the same
        // state.
        if (FoxBaseDownloadDialog.getHostActivity(this.dialog) != null && !FoxBaseDownloadDialog.getHostActivity(this.dialog).isFinishing() && this.dialog.isDialogShowing()) {
            FoxBaseDownloadDialog.setDownloadState(this.dialog, 1, "0");
        }
    }

    /**
     * Retries and connection events leave the dialog unchanged.
     */
    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        try {
            if (FoxBaseDownloadDialog.getHostActivity(this.dialog) != null && !FoxBaseDownloadDialog.getHostActivity(this.dialog).isFinishing() && this.dialog.isDialogShowing()) {
                // A non-positive total (unknown size) skips the update, which also keeps the
                // integer division below from dividing by zero.
                if (totalLength > 0) {
                    // Rounds to a whole percent, e.g. 2,500,000 of 10,000,000 bytes gives 25.0 and
                    // the text "25". Locale.CHINA fixes the number format.
                    String s = String.format(Locale.CHINA, "%.0f", Float.valueOf(currentOffset * 100.0f / totalLength));
                    FoxBaseDownloadDialog.setDownloadState(this.dialog, 1, s);
                    // The notification uses integer division instead, so 999 of 1000 bytes shows
                    // 99 there while the dialog text rounds to "100". A styleControl of zero turns
                    // the notification off.
                    if (FoxBaseDownloadDialog.getDownloadBean(this.dialog) != null && FoxBaseDownloadDialog.getDownloadBean(this.dialog).getStyleControl() != 0) {
                        CommonUtils.showNotification(FoxBaseUtils.getApp(), "1", FoxBaseDownloadDialog.getDownloadBean(this.dialog), (int) ((currentOffset * 100) / totalLength), null, R.drawable.fox_notification_download, "正在下载");
                    }
                }
            }
        } catch (Exception e) {
            // Failures while updating the UI are reported and swallowed, so they never escape the
            // listener callback.
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * Only the ERROR and COMPLETED end causes get further handling. Any other cause just cancels
     * the task and clears the progress notification.
     */
    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        // Stays empty when no download bean exists, so the install event is then reported with "".
        String slotId = "";
        try {
            if (task != null) {
                // This runs before any branch, in every outcome with a non-null task, together
                // with clearing the "1" progress notification.
                task.cancel();
            }
            CommonUtils.cancelNotification(FoxBaseUtils.getApp(), "1");
            if (cause != null) {
                if (cause.name().contains(EndCause.ERROR.name())) {
                    if (this.dialog.pendingTask != null) {
                        this.dialog.pendingTask.cancel();
                    }
                    FoxBaseDownloadDialog.logEvent(this.dialog, "AppId.66.101.7", 0);
                    FoxBaseDownloadDialog.setDownloadState(this.dialog, 5, "");
                    // The partial file is looked up in the "tm" download folder under the
                    // URL-derived name plus ".apk", the same way as on success, and removed.
                    File file = CommonUtils.getDownloadFile("tm", ApkFileNamer.fileNameFor(FoxBaseDownloadDialog.getDownloadUrl(this.dialog)) + ".apk");
                    if (file != null && file.exists()) {
                        FileUtils.delete(file);
                    }
                } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                    // Event 3 gets the bean's slot id, or "" when there is no bean.
                    CommonUtils.reportDownloadEvent(3, FoxBaseDownloadDialog.getDownloadBean(this.dialog) != null ? FoxBaseDownloadDialog.getDownloadBean(this.dialog).getSlotId() : "", FoxBaseDownloadDialog.getDownloadBean(this.dialog));
                    FoxBaseDownloadDialog.logEvent(this.dialog, "AppId.66.101.2", 0);
                    FoxBaseDownloadDialog.setDownloadState(this.dialog, 2, "");
                    File file2 = CommonUtils.getDownloadFile("tm", ApkFileNamer.fileNameFor(FoxBaseDownloadDialog.getDownloadUrl(this.dialog)) + ".apk");
                    if (file2 != null && file2.exists()) {
                        // Renames e.g. name.apk to nametm.apk in the same folder. FileUtils.rename
                        // returns false when that target already exists, and the code then falls
                        // through to install the unrenamed file.
                        if (FileUtils.rename(file2, ApkFileNamer.fileNameFor(FoxBaseDownloadDialog.getDownloadUrl(this.dialog)) + "tm.apk")) {
                            // Re-resolves the renamed file through the same folder lookup. If it
                            // is not found, nothing is installed and the method returns with state
                            // 2.
                            File file3 = CommonUtils.getDownloadFile("tm", ApkFileNamer.fileNameFor(FoxBaseDownloadDialog.getDownloadUrl(this.dialog)) + "tm.apk");
                            if (file3 != null && file3.exists()) {
                                FoxBaseDownloadDialog.setDownloadState(this.dialog, 3, "");
                                if (FoxBaseDownloadDialog.getDownloadBean(this.dialog) != null) {
                                    slotId = FoxBaseDownloadDialog.getDownloadBean(this.dialog).getSlotId();
                                }
                                CommonUtils.reportDownloadEvent(4, slotId, FoxBaseDownloadDialog.getDownloadBean(this.dialog));
                                // The install notification reuses the same styleControl switch,
                                // showing 100 and pointing at the renamed file.
                                ApkInstaller.install(FoxBaseUtils.getApp(), file3);
                                if (FoxBaseDownloadDialog.getDownloadBean(this.dialog) != null && FoxBaseDownloadDialog.getDownloadBean(this.dialog).getStyleControl() != 0) {
                                    CommonUtils.showNotification(FoxBaseUtils.getApp(), "0", FoxBaseDownloadDialog.getDownloadBean(this.dialog), 100, file3, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // Same steps as the renamed path, but acting on the original .apk file.
                        FoxBaseDownloadDialog.setDownloadState(this.dialog, 3, "");
                        if (FoxBaseDownloadDialog.getDownloadBean(this.dialog) != null) {
                            slotId = FoxBaseDownloadDialog.getDownloadBean(this.dialog).getSlotId();
                        }
                        CommonUtils.reportDownloadEvent(4, slotId, FoxBaseDownloadDialog.getDownloadBean(this.dialog));
                        ApkInstaller.install(FoxBaseUtils.getApp(), file2);
                        if (FoxBaseDownloadDialog.getDownloadBean(this.dialog) == null || FoxBaseDownloadDialog.getDownloadBean(this.dialog).getStyleControl() == 0) {
                            return;
                        }
                        CommonUtils.showNotification(FoxBaseUtils.getApp(), "0", FoxBaseDownloadDialog.getDownloadBean(this.dialog), 100, file2, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                        return;
                    }
                    // The download completed but the file is absent, so the dialog is left at
                    // state 2.
                    return;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
