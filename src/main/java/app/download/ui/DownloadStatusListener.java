/*
 * Reports OkDownload events for an APK fetched from a web page. Each event becomes an
 * ApkUpdater.dispatchProgress call carrying the tag, byte counts and a status code. A completed
 * file is renamed and passed to ApkUpdater.requestInstall. Bytes are summed into a one-element
 * array supplied by the creator, which taskEnd resets to zero. Only start, block progress and end
 * do any work; the connection and block lifecycle callbacks are empty.
 */
package app.download.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;

import java.io.File;
import java.util.List;
import java.util.Map;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.FileUtils;
import sdk.crash.report.CrashReporter;

public class DownloadStatusListener implements DownloadListener {
    private final ApkUpdater jsBridgeHost;
    private final String downloadTag;
    /**
     * Element 0 holds the bytes received so far across all blocks. It is an array rather than a
     * long so that the count is shared with whoever created the listener.
     */
    private final long[] downloadedBytes;

    public DownloadStatusListener(ApkUpdater host, String tag, long[] byteCounter) {
        this.jsBridgeHost = host;
        this.downloadTag = tag;
        this.downloadedBytes = byteCounter;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        // Start reports zero of zero bytes with status 1, the same status that progress uses.
        ApkUpdater.dispatchProgress(jsBridgeHost, downloadTag, 0, 0, 1, 0);
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
        // nothing
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        // nothing
    }

    @Override
    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
        // nothing
    }

    @Override
    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        // nothing
    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
        // nothing
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
        // nothing
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        // nothing
    }

    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
        try {
            final BreakpointInfo breakInfo = StatusUtil.getCurrentInfo(task);
            // Each block reports only its increment, so the increments are summed: blocks
            // reporting 4,096 and 8,192 bytes leave the counter at 12,288.
            downloadedBytes[0] += increaseBytes;
            // The total comes from the task's current breakpoint info and is sent as 0 when that
            // info is missing or has no positive length.
            long total = (breakInfo != null && breakInfo.getTotalLength() > 0) ? breakInfo.getTotalLength() : 0;
            ApkUpdater.dispatchProgress(jsBridgeHost, downloadTag, downloadedBytes[0], total, 1, 0);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
        // nothing
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        try {
            // The counter is cleared first, so a later download through the same array starts from
            // zero even if the rest of this method throws.
            downloadedBytes[0] = 0L;
            if (task != null) {
                task.cancel();
            }
            if (cause == null) {
                return;
            }
            if (cause.name().contains(EndCause.ERROR.name())) {
                // Errors report status 5 with zero bytes; no partial file is deleted here.
                ApkUpdater.dispatchProgress(jsBridgeHost, downloadTag, 0, 0, 5, 0);
            } else if (cause.name().contains(EndCause.COMPLETED.name())) {
                // Completion reports 100 of 100 with status 2 and a final argument of 1; every
                // other call passes 0 there.
                ApkUpdater.dispatchProgress(jsBridgeHost, downloadTag, 100, 100, 2, 1);
                // File names derive from the tag. If ApkFileNamer yields "abc", "abc.apk" is
                // renamed to "abctm.apk", and a failed rename installs "abc.apk" as it is.
                File apkFile = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(downloadTag) + ".apk");
                if (apkFile != null && apkFile.exists()) {
                    boolean renamed = FileUtils.rename(apkFile, ApkFileNamer.fileNameFor(downloadTag) + "tm.apk");
                    if (renamed) {
                        File finalApk = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(downloadTag) + "tm.apk");
                        if (finalApk != null && finalApk.exists()) {
                            ApkUpdater.requestInstall(jsBridgeHost, FoxBaseUtils.oĀ00000o(), finalApk);
                        }
                    } else {
                        ApkUpdater.requestInstall(jsBridgeHost, FoxBaseUtils.oĀ00000o(), apkFile);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }
}
