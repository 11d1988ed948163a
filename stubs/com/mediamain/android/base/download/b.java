// Stand-in for the H5 ad SDK (com.mediamain.android) download helper behind IntegrateH5DownloadManager:
// starts OkDownload tasks that report through app.download.task.DownloadProgressListener, tells the
// manager (and so the ad page) each URL's state, a failed download's included, and caches app icons.
package com.mediamain.android.base.download;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;

import java.io.File;

import ads.tracking.util.ApkInstaller;
import app.download.task.DownloadController;
import app.download.task.DownloadProgressListener;

public class b {
    /** What is known about a URL's app. */
    public enum a {
        NONE, DOWNLOADED, INSTALLED
    }

    private static final b INSTANCE = new b();
    private final LruCache<String, Bitmap> icons = new LruCache<>(16);

    public static b oĀ00000o() {
        return INSTANCE;
    }

    /** The icon cache. */
    public static LruCache<String, Bitmap> oĀ00000o(b helper) {
        return helper.icons;
    }

    /** Reports a URL's state (see the instance method). */
    public static void oĀ00000o(b helper, String url, String packageName, String savePath, int progress,
                                boolean cancelled, String adId, boolean started) {
        helper.oĀ00000o(url, packageName, savePath, progress, cancelled, adId, started);
    }

    /** Enqueues a task again with its listener, unless it is already pending or running. */
    public void oĀ00000o(DownloadTask task, DownloadListener listener, int priority) {
        if (task == null || StatusUtil.isSameTaskPendingOrRunning(task)) return;
        task.enqueue(listener);
    }

    /** Downloads url into savePath/fileName; progress and the end go to callback. */
    public DownloadTask oĀ00000o(String url, String fileName, String savePath, boolean passIfAlreadyCompleted,
                                 int minIntervalMillis, DownloadController callback) {
        ensureOkDownload();
        DownloadTask task = new DownloadTask.Builder(url, savePath == null || f.ā(savePath) ? f.o0Ă0000o0૭Ă("tm") : savePath, fileName)
                .setMinIntervalMillisCallbackProcess(minIntervalMillis)
                .setPassIfAlreadyCompleted(passIfAlreadyCompleted)
                .build();
        task.enqueue(new DownloadProgressListener(this, callback, url, "") {
            @Override
            public void taskEnd(@NonNull DownloadTask t, @NonNull EndCause cause, @Nullable Exception realCause,
                                @NonNull Listener1Assist.Listener1Model model) {
                super.taskEnd(t, cause, realCause, model);
                if (cause == EndCause.ERROR) { // the manager tells the page the download failed
                    IntegrateH5DownloadManager manager = IntegrateH5DownloadManager.getInstance();
                    manager.report(url, IntegrateH5DownloadManager.STATUS_FAILED, manager.getProgress(url, "", ""));
                }
            }
        });
        return task;
    }

    /**
     * Tells the manager a URL's state: progress 200 = installed, 100 = downloaded, a cancelled
     * task = paused, otherwise downloading at progress.
     */
    public void oĀ00000o(String url, String packageName, String savePath, int progress, boolean cancelled,
                         String adId, boolean started) {
        int status;
        if (progress >= 200) {
            status = IntegrateH5DownloadManager.STATUS_INSTALLED;
        } else if (progress >= 100) {
            status = IntegrateH5DownloadManager.STATUS_COMPLETED;
        } else if (cancelled || !started) {
            status = IntegrateH5DownloadManager.STATUS_PAUSED;
        } else {
            status = IntegrateH5DownloadManager.STATUS_DOWNLOADING;
        }
        IntegrateH5DownloadManager.getInstance().report(url, status, Math.min(progress, 100));
    }

    /** Whether url's app is installed, or its APK downloaded. */
    public a oĀ00000o(String url, String packageName, boolean unused) {
        if (!f.ā(packageName) && ApkInstaller.isInstalled(FoxSDK.getContext(), packageName)) return a.INSTALLED;
        File apk = IntegrateH5DownloadManager.getInstance().fileFor(url);
        return apk.exists() ? a.DOWNLOADED : a.NONE;
    }

    /** Forgets the resume record ("time,taskId" in the SDK preferences) kept under key. */
    public void oĀ00000o(String key) {
        String record = FoxBaseSPUtils.getInstance().getString(key, "");
        String[] parts = record.split(",");
        if (parts.length < 2) return;
        try {
            ensureOkDownload();
            OkDownload.with().breakpointStore().remove(Integer.parseInt(parts[1]));
        } catch (NumberFormatException ignored) {
        }
    }

    /** OkDownload normally learns the context from its provider; set it up here when it has not. */
    static void ensureOkDownload() {
        try {
            OkDownload.with();
        } catch (Exception e) {
            OkDownload.setSingletonInstance(new OkDownload.Builder(FoxSDK.getContext()).build());
        }
    }
}
