// Stand-in for the H5 ad SDK (com.mediamain.android) download manager behind the ad pages'
// download bridge: downloads an APK into the SDK folder "tm" through the SDK's own task classes
// (app.download.task, OkDownload via helper b), keeps each URL's state and progress, and broadcasts
// every change (IntegrateWebViewBroadcast passes it to the page).
package com.mediamain.android.base.download;

import android.content.Context;
import android.content.Intent;

import com.mediamain.android.base.util.StringUtil;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.webview.broadcast.IntegrateWebViewBroadcast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.download.task.CompletedTaskRunnable;
import app.download.task.DownloadProgressRunnable;
import app.download.task.DownloadTaskCallback;
import app.download.task.InstallCompleteTask;

public class IntegrateH5DownloadManager {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_INSTALLED = 5;

    private static final IntegrateH5DownloadManager INSTANCE = new IntegrateH5DownloadManager();

    /** the current download and the last finished one (see app.download.task) */
    public DownloadTaskCallback downloadTask;
    public DownloadTaskCallback completedDownloadTask;
    public String url = "";
    /** the label of a shown download; empty = a background download (reports no progress) */
    public String icon = "";
    public String completeUrl = "";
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
        this.url = url;
        this.icon = f.ā(title) ? url : title;
        downloadTask = new InstallCompleteTask(this, url, packageName, f.o0Ă0000o0૭Ă("tm"), "", url);
        update(url, STATUS_DOWNLOADING, 0f);
        new DownloadProgressRunnable(this).run();
    }

    public void backgroundDownload(String url, String title, String packageName) {
        notification.put(url, false);
        defaultDownload(url, title, packageName, "");
    }

    public synchronized void cancel(String url, String title, String packageName) {
        if (downloadTask != null && url != null && url.equals(this.url)) {
            downloadTask.cancel();
        }
        update(url, STATUS_PAUSED, getProgress(url, title, packageName));
    }

    public synchronized int getDownloadStatus(String url, String title, String packageName) {
        if (url != null && url.equals(completeUrl)) {
            new CompletedTaskRunnable(this).run();   // a finished download's app may be installed now
        }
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

    /** A state told by the download helper b. */
    public void report(String url, int s, float p) {
        update(url, s, p);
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

}
