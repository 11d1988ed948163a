/*
 * Drives the app-download dialog from OkDownload callbacks. taskStart and progress push a status
 * and percentage into the AppDownloadDialog host. taskEnd either deletes the partial APK on error
 * or, on completion, renames it and hands it to ApkInstaller. The host's bean, URL and status are
 * reached through static accessors on AppDownloadDialog. taskStart and progress stop early once
 * the dialog is not showing, while taskEnd always runs. Each working callback catches its own
 * exceptions and reports them to CrashReporter instead of letting them propagate.
 */
package app.download.ui;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.mediamain.android.R;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;

import java.io.File;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import ads.tracking.util.FileUtils;
import ads.mediation.ToastUtil;
import sdk.crash.report.CrashReporter;

public class ApkDownloadListener extends DownloadListener1 {
    /**
     * The dialog host, set once in the constructor; its dialog, bean and URL are read on every
     * working callback.
     */
    private final AppDownloadDialog dialogHost;

    public ApkDownloadListener(AppDownloadDialog host) {
        this.dialogHost = host;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        try {
            Dialog dialog = dialogHost.getDialog();
            // A missing or hidden dialog means the start is neither logged nor shown, and no toast
            // appears.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }

            AppDownloadDialog.logEvent(dialogHost, "AppId.66.101.1", 0);
            // Status 1 is the same status that progress uses, so the dialog reads zero percent
            // until the first progress callback.
            AppDownloadDialog.showStatus(dialogHost, 1, "0");
            // The start toast appears only when the bean's style control is exactly 1; a null bean
            // skips it.
            if (AppDownloadDialog.getDownloadBean(dialogHost) != null && AppDownloadDialog.getDownloadBean(dialogHost).getStyleControl() == 1) {
                ToastUtil.show("开始下载");
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        // 下载连接时运行中
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        try {
            Dialog dialog = dialogHost.getDialog();
            if (dialog == null || !dialog.isShowing()) {
                return;
            }

            // Skipping a total of zero or less avoids dividing by zero: the long division passed
            // to the notification call would throw ArithmeticException.
            if (totalLength > 0) {
                // The dialog text rounds while the notification value truncates. For example,
                // 2,995 of 10,000 bytes gives 29.95, which the dialog shows as "30", but the
                // integer expression below yields 29.
                float countDouble = currentOffset * 100.0f / totalLength;
                String percent = String.format("%.0f", countDouble);
                AppDownloadDialog.showStatus(dialogHost, 1, percent);
                // Unlike the start toast, any non-zero style control triggers this call, which
                // carries the truncated percent, the download notification icon and the
                // downloading text.
                if (AppDownloadDialog.getDownloadBean(dialogHost) != null && AppDownloadDialog.getDownloadBean(dialogHost).getStyleControl() != 0) {
                    f.oĀ00000o(FoxBaseUtils.oĀ00000o(), "1",
                            AppDownloadDialog.getDownloadBean(dialogHost),
                            (int) (currentOffset * 100 / totalLength), null, R.drawable.fox_notification_download, "正在下载");
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void retry(@NonNull final DownloadTask task, @NonNull ResumeFailedCause cause) {
        // 下载重试
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
        try {
            // The finished task is cancelled first, before any cause is examined.
            if (task != null) {
                task.cancel();
            }
            f.oĀ00000o(FoxSDK.getContext(), "1");
            if (cause == null) {
                return;
            }
            // Only ERROR and COMPLETED lead anywhere; any other end cause leaves the method with
            // no status change.
            if (cause.name().contains(EndCause.ERROR.name())) {
                AppDownloadDialog.logEvent(dialogHost, "AppId.66.101.7", 0);
                // The host's own task reference is cancelled as well, separately from the task
                // passed in.
                if (dialogHost.downloadTask != null) {
                    dialogHost.downloadTask.cancel();
                }
                AppDownloadDialog.showStatus(dialogHost, 5, "");
                // The partial file name comes from the download URL. If ApkFileNamer yields "abc",
                // the file removed here is "abc.apk".
                File apkFile = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(AppDownloadDialog.getDownloadUrl(dialogHost)) + ".apk");
                if (apkFile != null && apkFile.exists()) {
                    FileUtils.delete(apkFile);
                }
            } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                AppDownloadDialog.logEvent(dialogHost, "AppId.66.101.2", 0);
                f.oĀ00000o(3, AppDownloadDialog.getDownloadBean(dialogHost) != null ? AppDownloadDialog.getDownloadBean(dialogHost).getSlotId() : "", AppDownloadDialog.getDownloadBean(dialogHost));
                // Status 2 is set before the file lookup, so it shows even when no APK file is
                // found.
                AppDownloadDialog.showStatus(dialogHost, 2, "");
                File apkFile = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(AppDownloadDialog.getDownloadUrl(dialogHost)) + ".apk");
                if (apkFile != null && apkFile.exists()) {
                    // Renaming moves "abc.apk" to "abctm.apk"; the success branch then looks up
                    // the renamed file again and installs it only if it exists.
                    boolean renameSuccess = FileUtils.rename(apkFile, ApkFileNamer.fileNameFor(AppDownloadDialog.getDownloadUrl(dialogHost)) + "tm.apk");
                    if (renameSuccess) {
                        File finalFile = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(AppDownloadDialog.getDownloadUrl(dialogHost)) + "tm.apk");
                        if (finalFile != null && finalFile.exists()) {
                            AppDownloadDialog.showStatus(dialogHost, 3, "");
                            ApkInstaller.install(FoxBaseUtils.oĀ00000o(), finalFile);
                            f.oĀ00000o(4, AppDownloadDialog.getDownloadBean(dialogHost) != null ? AppDownloadDialog.getDownloadBean(dialogHost).getSlotId() : "", AppDownloadDialog.getDownloadBean(dialogHost));
                            if (AppDownloadDialog.getDownloadBean(dialogHost) != null && AppDownloadDialog.getDownloadBean(dialogHost) != null) {
                                // The install-step notification, at 100 and with the install icon,
                                // goes out only for a non-zero style control.
                                if (AppDownloadDialog.getDownloadBean(dialogHost).getStyleControl() != 0) {
                                    f.oĀ00000o(FoxBaseUtils.oĀ00000o(), "0",
                                            AppDownloadDialog.getDownloadBean(dialogHost),
                                            100, finalFile, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                                }
                            }
                        }
                    } else {
                        // When the rename fails, the original ".apk" file is installed instead,
                        // with the same status, call and notification as the renamed path.
                        AppDownloadDialog.showStatus(dialogHost, 3, "");
                        ApkInstaller.install(FoxBaseUtils.oĀ00000o(), apkFile);
                        f.oĀ00000o(4, AppDownloadDialog.getDownloadBean(dialogHost) != null ? AppDownloadDialog.getDownloadBean(dialogHost).getSlotId() : "", AppDownloadDialog.getDownloadBean(dialogHost));
                        if (AppDownloadDialog.getDownloadBean(dialogHost) != null && AppDownloadDialog.getDownloadBean(dialogHost) != null) {
                            if (AppDownloadDialog.getDownloadBean(dialogHost).getStyleControl() != 0) {
                                f.oĀ00000o(FoxBaseUtils.oĀ00000o(), "0",
                                        AppDownloadDialog.getDownloadBean(dialogHost),
                                        100, apkFile, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
