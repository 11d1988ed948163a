// Stand-in for the H5 ad SDK (com.mediamain.android) download manager behind the ad pages'
// download bridge: downloads an APK with OkDownload into the SDK folder "tm", keeps each URL's
// state and progress, and broadcasts every change (IntegrateWebViewBroadcast passes it to the page).
package com.mediamain.android.base.download;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.mediamain.android.base.util.StringUtil;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.webview.broadcast.IntegrateWebViewBroadcast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IntegrateH5DownloadManager {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_INSTALLED = 5;

    private static final IntegrateH5DownloadManager INSTANCE = new IntegrateH5DownloadManager();

    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final Map<String, Integer> status = new HashMap<>();
    private final Map<String, Float> progress = new HashMap<>();
    private final Map<String, Boolean> notification = new HashMap<>();

    public static IntegrateH5DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The file an URL is saved to. */
    public File fileFor(String url) {
        return f.Ooā0000Oo("tm", ads.tracking.util.ApkFileNamer.fileNameFor(url) + "tm.apk");
    }

    public synchronized void defaultDownload(String url, String title, String packageName, String mimeType) {
        if (f.ā(url) || FoxSDK.getContext() == null) return;
        Integer s = status.get(url);
        if (s != null && s == STATUS_DOWNLOADING) return;
        ensureOkDownload();
        File file = fileFor(url);
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName())
                .setMinIntervalMillisCallbackProcess(100)
                .setPassIfAlreadyCompleted(false)
                .build();
        tasks.put(url, task);
        update(url, STATUS_DOWNLOADING, 0f);
        task.enqueue(new Listener(url));
    }

    /** OkDownload normally learns the context from its provider; set it up here when it has not. */
    private static void ensureOkDownload() {
        try {
            OkDownload.with();
        } catch (Exception e) {
            OkDownload.setSingletonInstance(new OkDownload.Builder(FoxSDK.getContext()).build());
        }
    }

    public void backgroundDownload(String url, String title, String packageName) {
        notification.put(url, false);
        defaultDownload(url, title, packageName, "");
    }

    public synchronized void cancel(String url, String title, String packageName) {
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
        update(url, STATUS_PAUSED, getProgress(url, title, packageName));
    }

    public synchronized int getDownloadStatus(String url, String title, String packageName) {
        Integer s = status.get(url);
        return s == null ? STATUS_NONE : s;
    }

    public synchronized float getProgress(String url, String title, String packageName) {
        Float p = progress.get(url);
        return p == null ? 0f : p;
    }

    public void installApp(String url, String title, String packageName, int type, String filePath) {
        File file = f.ā(filePath) ? fileFor(url) : new File(filePath);
        if (!file.exists()) return;
        try {
            Context ctx = FoxSDK.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(android.net.Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openApp(String url, String title, String packageName, int type, String openParam) {
        try {
            Context ctx = FoxSDK.getContext();
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) return;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            update(url, STATUS_INSTALLED, 100f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowNotification(String url, String title, String packageName, boolean show, String description) {
        notification.put(url, show);
    }

    private synchronized void update(String url, int s, float p) {
        status.put(url, s);
        progress.put(url, p);
        Context ctx = FoxSDK.getContext();
        if (ctx == null) return;
        Intent intent = new Intent(IntegrateWebViewBroadcast.ACTION);
        intent.putExtra(IntegrateWebViewBroadcast.EXTRA_URL, url);
        intent.putExtra(IntegrateWebViewBroadcast.EXTRA_STATUS, s);
        intent.putExtra(IntegrateWebViewBroadcast.EXTRA_PROGRESS, (int) p);
        ctx.sendBroadcast(intent);
    }

    private class Listener extends DownloadListener1 {
        private final String url;

        Listener(String url) {
            this.url = url;
        }

        @Override
        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.cause.ResumeFailedCause cause) {
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            if (totalLength > 0) {
                update(url, STATUS_DOWNLOADING, currentOffset * 100f / totalLength);
            }
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
            synchronized (IntegrateH5DownloadManager.this) {
                tasks.remove(url);
            }
            if (cause == EndCause.COMPLETED) {
                update(url, STATUS_COMPLETED, 100f);
            } else if (cause == EndCause.CANCELED) {
                update(url, STATUS_PAUSED, getProgress(url, "", ""));
            } else {
                update(url, STATUS_FAILED, getProgress(url, "", ""));
            }
        }
    }
}
