/*
 * Drives an APK download-and-install flow for a page shown in a WebView, and reports progress and
 * outcome back to that page on the UI thread. One shared instance works with static fields for the
 * host context, WebView and app id, which each getInstance call refreshes. startDownload first
 * tries installLocalApk, which opens an installed app or installs a cached archive, and only
 * otherwise enqueues an okdownload task. installApk launches the system installer and starts a
 * scheduled poll, run by InstallPollTask, that ends in notifyStatus with 3 or 4.
 */
package app.download.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.bean.FoxPackageBaen;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import sdk.crash.report.CrashReporter;

public class ApkUpdater {
    /**
     * Static host state shared by every caller; every UI notification is skipped while context is
     * not an Activity or webView is null.
     */
    public static Context context = null;
    public static volatile ApkUpdater instance = null;
    public static String appId = null;
    public static String downloadUrl;
    public static WebView webView = null;
    public DownloadTask downloadTask;
    public String infoUrl;
    /**
     * At most one install poll runs at a time: installApk shuts down any previous scheduler before
     * creating a new one, and checkInstallStatus clears it.
     */
    public ScheduledExecutorService scheduler;
    public FoxPackageBaen packageBean;

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Static bridge like onPollTick, requestInstall and dispatchProgress: each just forwards to
     * the matching member of the given updater.
     */
    public static FoxPackageBaen setPackageBean(ApkUpdater updater, FoxPackageBaen packageBean) {
        updater.packageBean = packageBean;
        return packageBean;
    }

    public static void init(Context context, WebView w, String appId) {
        ApkUpdater.context = context;
        ApkUpdater.webView = w;
        ApkUpdater.appId = appId;
    }

    public static void onPollTick(ApkUpdater updater) {
        updater.checkInstallStatus();
    }

    public static void requestInstall(ApkUpdater updater, Context context, File file) {
        updater.installApk(context, file);
    }

    public static void dispatchProgress(ApkUpdater updater, String url, long downloaded, long total, int state, int code) {
        updater.reportProgress(url, downloaded, total, state, code);
    }

    /**
     * Double-checked locking on the volatile field creates one instance, but init runs on every
     * call, so the latest caller's context, WebView and key replace earlier ones.
     */
    public static ApkUpdater getInstance(Context context, WebView web, String key) {
        if (instance == null) {
            synchronized (ApkUpdater.class) {
                if (instance == null) {
                    instance = new ApkUpdater();
                }
            }
        }
        init(context, web, key);
        return instance;
    }

    public void fetchGameInfo(String url) {
        this.infoUrl = url;
        // The request is asynchronous; PackageInfoCallback receives this updater to handle the
        // response.
        HttpClient.get(FoxBaseUrl.BASE_SDK_URL_GG_INFO + url).enqueue(new PackageInfoCallback(this));
    }

    public final FoxPackageBaen readPackageBean(Context activity, String fileName) {
        // Parses the archive at fileName without installing it; when that yields null, this method
        // returns null rather than an empty bean.
        PackageInfo pInfo = activity.getPackageManager().getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
        FoxPackageBaen fb = null;
        if (pInfo != null) {
            fb = new FoxPackageBaen();
            fb.setPackageName(pInfo.applicationInfo.packageName);
        }
        return fb;
    }

    public static String getDownloadUrl() {
        return downloadUrl;
    }

    public void startDownload(String url) {
        try {
            if (!f.ā(url)) {
                downloadUrl = url;
                // A result other than -1 means the app was opened (3) or a cached install began
                // (2), so that status goes to the page and no download starts.
                int rs = installLocalApk(url);
                if (rs != -1) {
                    notifyStatus(rs);
                    return;
                }
                // The file is named from the URL, so one URL always maps to one file;
                // passIfAlreadyCompleted false makes okdownload fetch again even when a completed
                // file exists.
                this.downloadTask = new DownloadTask.Builder(url, f.o0Ă0000o0૭Ă("tm"),
                        ApkFileNamer.fileNameFor(url) + ".apk")
                        .setMinIntervalMillisCallbackProcess(30)
                        .setPassIfAlreadyCompleted(false)
                        .setAutoCallbackToUIThread(true)
                        .setConnectionCount(3)
                        .setMinIntervalMillisCallbackProcess(300)
                        .build();
                this.downloadTask.addTag(1, ApkFileNamer.fileNameFor(url));
                // Enqueues only when okdownload does not already report this task as running;
                // finalMb is handed to the listener as a mutable one-element holder.
                if (StatusUtil.getStatus(this.downloadTask) != StatusUtil.Status.RUNNING) {
                    final String finalUrl = url;
                    final long[] finalMb = new long[]{0};
                    this.downloadTask.enqueue(new DownloadStatusListener(this, finalUrl, finalMb));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 3 if the app is already installed and was opened, 2 if the install of a cached apk
     * was started, otherwise -1.
     */
    public final int installLocalApk(String url) {
        try {
            // Checked before the cached archive so an installed app is launched instead of
            // reinstalled.
            if (openIfInstalled()) {
                return 3;
            }
            if (!(context == null || f.ā(url))) {
                File file = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(url) + "tm.apk");
                if (file != null && file.exists()) {
                    installApk(context, file);
                    return 2;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
        return -1;
    }

    /**
     * A state of 1 is handled as in-progress; any other state is passed straight to
     * DownloadCompletedRunnable.
     */
    public final void reportProgress(String url, long downloaded, long total, int state, int code) {
        try {
            if (state == 1) {
                if (downloaded == 0 && total == 0 && context instanceof Activity && webView != null) {
                    ((Activity) context).runOnUiThread(new DownloadProgressZeroRunnable(this));
                }
                // Long arithmetic with the multiply first: 512 of 2048 bytes gives 51200 / 2048 =
                // 25; reports where either value is zero or downloaded exceeds total send no
                // percentage.
                if (downloaded > 0 && total > 0 && downloaded <= total) {
                    int percent = (int) (downloaded * 100 / total);
                    if (context instanceof Activity && webView != null) {
                        ((Activity) context).runOnUiThread(new DownloadProgressScript(this, percent));
                    }
                }
            } else if (context instanceof Activity && webView != null) {
                ((Activity) context).runOnUiThread(new DownloadCompletedRunnable(this, state));
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public final boolean openIfInstalled() {
        // Fills packageBean lazily from the cached archive when no package name is known yet.
        if (this.packageBean == null || f.ā(this.packageBean.getPackageName())) {
            File file = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(downloadUrl) + "tm.apk");
            if (file != null && file.exists()) {
                this.packageBean = readPackageBean(context, file.getAbsolutePath());
            }
        }
        // Returns true only when a package name is known and that package is installed, after
        // launching it.
        if (this.packageBean == null || f.ā(this.packageBean.getPackageName()) || !ApkInstaller.isInstalled(FoxSDK.getContext(), this.packageBean.getPackageName())) {
            return false;
        }
        ApkInstaller.openApp(FoxSDK.getContext(), this.packageBean.getPackageName());
        return true;
    }

    public final void installApk(Context context, File file) {
        final Context context2 = context;
        final File file2 = file;
        final InstallPollTask installPollTask = new InstallPollTask(this);
        if (context2 != null) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Below API 24 a file Uri is used; from 24 on the file is exposed through a
                // FileProvider authority built from the host package name, and flag 1
                // (FLAG_GRANT_READ_URI_PERMISSION) lets the installer read it.
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.setDataAndType(Uri.fromFile(file2), "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(FileProvider.getUriForFile(context2, context2.getPackageName() + ".foxbasefileprovider", file2), "application/vnd.android.package-archive");
                    intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    intent.addFlags(1);
                }
                // FLAG_ACTIVITY_NEW_TASK, needed because the context passed in may not be an
                // Activity.
                intent.addFlags(268435456);
                context2.startActivity(intent);
                // Poll until the installer is no longer in front, then report the result
                if (this.scheduler != null) {
                    this.scheduler.shutdownNow();
                }
                this.scheduler = Executors.newSingleThreadScheduledExecutor();
                // First check after 2 s, then every 500 ms, each through InstallPollTask and
                // onPollTick into checkInstallStatus.
                this.scheduler.scheduleAtFixedRate(installPollTask, 2000, 500, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    public final void checkInstallStatus() {
        // Acts once this call on the SDK context returns false: stops the poll, then reports 3 if
        // the package is now installed or 4 if not; with no packageBean nothing is reported.
        if (!f.oă0000o(FoxSDK.getContext())) {
            this.scheduler.shutdownNow();
            this.scheduler = null;
            if (this.packageBean != null) {
                if (ApkInstaller.isInstalled(FoxSDK.getContext(), this.packageBean.getPackageName())) {
                    notifyStatus(3);
                } else {
                    notifyStatus(4);
                }
            }
        }
    }

    /**
     * Status values passed here are 2 (install started), 3 (installed or opened) and 4 (not
     * installed); they reach the page only while an Activity and WebView are set.
     */
    @SuppressLint({"DefaultLocale"})
    public final void notifyStatus(final int status) {
        if ((context instanceof Activity) && webView != null) {
            ((Activity) context).runOnUiThread(new DownloadCompletedRunnable(this, status));
        }
    }

    /**
     * Drops the host references; afterwards every UI notification is skipped until init runs
     * again.
     */
    public static void reset() {
        context = null;
        webView = null;
    }
}
