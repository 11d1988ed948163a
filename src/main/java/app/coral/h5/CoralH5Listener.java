/*
 * Handles the two actions an H5 ad page hands back: starting an app download and opening a web
 * link. Both first consult an optional, weakly held ad listener, and fall back to the built-in
 * behaviour only when that listener is absent, cleared or returns true. The download path enqueues
 * the APK with the system DownloadManager and registers a completion receiver. On success it swaps
 * that receiver for an InstallReceiver watching package add and replace broadcasts, then launches
 * the package installer. State is shared through the public fields, which callers set before the
 * browser calls back.
 */
package app.coral.h5;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.utils.FileUtil;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.StringUtil;

import app.download.install.InstallReceiver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * H5 回调。
 */
public class CoralH5Listener implements H5BrowserListener {

    /**
     * Obtained in the constructor; used to enqueue the download, query its status and resolve the
     * downloaded file.
     */
    public DownloadManager mDownloadManager;
    /**
     * Passed into each DownloadProcess and submitted after a web link is opened; when it is null,
     * the submission is only logged.
     */
    public RewardTask mRewardTask ;
    /**
     * Supplies a fallback position id and the ad type for the ad built in openAppDetailPage, and
     * is passed along when the reward task is submitted in openH5.
     */
    public CoralAD mCoralAd ;

    public Context mContext;


    /**
     * Attaches a completion receiver to the process and registers it on the application context.
     * process.getId() must already hold the enqueued download id, because every completion
     * broadcast is compared against it and all others are ignored. If mContext is null, the
     * receiver is created but never registered.
     */
    public final void registerDownloadReceiver(final DownloadProcess process) {
        process.downloadReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId;

                try {
                    // A broadcast without extras makes requireNonNull throw; the exception is
                    // logged and the broadcast is ignored.
                    downloadId = Objects.requireNonNull(intent.getExtras()).getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    LogUtil.error("TZSDK_CoralH5Listener_registerDownloadReceiver", e.getLocalizedMessage(), false);
                    return;
                }


                // The receiver is unregistered before process.downloadReceiver is overwritten
                // below with the install receiver, after which the old reference would be lost.
                if (downloadId == process.getId()) {
                    // 注销广播
                    if (context != null) {
                        context.unregisterReceiver(process.downloadReceiver);
                    }

                    // 下载完成
                    if (mContext != null && isDownloadSuccessful(downloadId)) {
                        LogUtil.debug("TZSDK_CoralH5Listener_registerDownloadReceiver",
                                "download success: " + process.toString(), true);

                        process.reportDownloadSuccess(process.localFilePath, false);

                        // 注册 Receiver
                        process.downloadReceiver = new InstallReceiver(CoralH5Listener.this, process);
                        if(mContext != null){
                            IntentFilter filter = new IntentFilter();
                            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                            filter.addDataScheme("package");
                            mContext.getApplicationContext().registerReceiver(process.downloadReceiver, filter);
                        }

                        // 安装
                        Uri uri = mDownloadManager.getUriForDownloadedFile(process.getId());
                        Context installContext = mContext;
                        if (uri != null && installContext != null) {
                            String path = FileUtil.getRealFilePath(installContext, uri);
                            File file = new File(path);
                            if (file.exists()) {
                                Intent appDownIntent = new Intent();
                                appDownIntent.setAction(Intent.ACTION_VIEW);
                                appDownIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // From Android N, file URIs cannot be passed to other apps, so a
                                // FileProvider content URI with read permission is used. Its
                                // authority is the app package name plus .tzprovider, which must
                                // match a provider declared in the manifest, otherwise
                                // getUriForFile throws.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    try {
                                        Uri apkUri = FileProvider.getUriForFile(installContext, installContext.getApplicationContext().getPackageName() + ".tzprovider", file);
                                        appDownIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        appDownIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                        appDownIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        LogUtil.error("TZSDK_CoralH5Listener_install", e.getLocalizedMessage(), false);
                                    }
                                } else {
                                    appDownIntent.setDataAndType(Uri.fromFile(file),
                                            "application/vnd.android.package-archive");
                                }

                                try {
                                    LogUtil.debug("TZSDK_CoralH5Listener_install",
                                            "start install app: " + file.getAbsolutePath(), true);

                                    // FLAG_ACTIVITY_NEW_TASK, set above, lets the activity start
                                    // from a context that may not be an activity.
                                    installContext.startActivity(appDownIntent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    LogUtil.error("TZSDK_CoralH5Listener_install",
                                            "install app failed: " + e.getLocalizedMessage(), false);
                                }

                            }
                        }
                    }
                }
            }
        };

        if(mContext != null){
            mContext.getApplicationContext().registerReceiver(process.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Queries the download by id and returns true only if a row exists, the status column is
     * present and the status is not STATUS_FAILED. For example, STATUS_SUCCESSFUL gives true,
     * while STATUS_FAILED or a missing row gives false. The cursor is closed in every case.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            return cursor.moveToFirst() && index >= 0
                    && cursor.getInt(index) != DownloadManager.STATUS_FAILED;
        } finally {
            cursor.close();
        }
    }

    /**
     * The context must be non-null; the download manager is fetched from it once here.
     */
    public CoralH5Listener(@NonNull Context context) {
        this.mContext = context;

        mDownloadManager = (DownloadManager) (context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Held weakly so this object does not keep the ad listener alive; a null or cleared reference
     * means the built-in download and browser handling is used.
     */
    public WeakReference<CoralADListener> listener;

    @Override
    public void openAppDetailPage(AdMetaInfo meta, AdDisplayModel adDisplayModel) {

        // The display model is preferred over the meta info when building the ad.
        CoralAD ad = adDisplayModel != null ? new CoralAD(adDisplayModel) : new CoralAD(meta);

        LogUtil.debug("TZSDK_CoralH5Listener_openAppDetailPage", "CoralAD = " + ad.toString(), true);

        // Fills gaps from the ad this listener was created for: the position id only when empty,
        // the ad type always.
        if(mCoralAd != null){
            if(TextUtils.isEmpty(ad.getPositionId())){
                ad.setPositionId(mCoralAd.getPositionId());
            }
            ad.setAdType(mCoralAd.getAdType());


        }


        // The process is built before the URL check, so an ad without a download URL returns here
        // with no download and no report.
        DownloadProcess process = new DownloadProcess(mContext, ad, meta, adDisplayModel, mRewardTask, (listener == null) ? null : listener.get());
        if (TextUtils.isEmpty(ad.getDownloadUrl())) {
            return;
        }

        // The result of the listener's download(process) decides whether this method downloads:
        // true continues here, false leaves the download to the listener.
        if (listener == null
                || (listener.get() == null
                || listener.get().download(process))) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(process.getDownloadUrl()));
                request.setTitle(process.getCoralAd().getTitle());
                request.setDescription(process.getCoralAd().getDescription());
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file name is the MD5 of the URL plus the current time in milliseconds, for
                // example <md5>_12345.apk, so repeated downloads of one URL get distinct names.
                String fileName = String.format("%s_%d.apk", StringUtil.toMD5(process.getDownloadUrl()), System.currentTimeMillis());
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                long id = mDownloadManager.enqueue(request);

                // Rebuilds the same public Downloads path the request writes to and stores it for
                // the success report.
                String installAppPath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath())
                        .append(File.separator).append(Environment.DIRECTORY_DOWNLOADS)
                        .append(File.separator).append(fileName).toString();

                // The id must be set before the receiver is registered, because the receiver
                // compares incoming broadcasts against it.
                process.setId(id);
                process.localFilePath = installAppPath;

                registerDownloadReceiver(process);

                LogUtil.debug("TZSDK_CoralH5Listener_download", "start download app: " + process.toString(), true);
                process.reportDownloadStart(false);


            } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
                LogUtil.error("TZSDK_CoralH5Listener_download", "app download failed: " + e.getLocalizedMessage(), false);
            }
        }
    }

    @Override
    public void openH5(String url) {

        LogUtil.debug("TZSDK_CoralH5Listener_openH5", "url = " + url, true);

        // Follows the same listener rule as downloads: the browser intent is sent only when no
        // listener is set, it has been cleared, or its openH5 returns true.
        if(listener == null
                || (listener.get() == null
                || listener.get().openH5(mCoralAd, url))){
            if(mContext != null){
                Intent h5Intent = new Intent(Intent.ACTION_VIEW);
                h5Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                h5Intent.setData(Uri.parse(url));
                // Uses the application context together with FLAG_ACTIVITY_NEW_TASK, which a
                // non-activity context needs in order to start an activity.
                mContext.getApplicationContext().startActivity(h5Intent);

                // 提交任务
                if(mRewardTask != null){
                    // The reward task is submitted only after the link has been opened.
                    mRewardTask.submit(mContext, mCoralAd, listener != null ? listener.get() : null);
                } else {
                    LogUtil.error("TZSDK_CoralH5Listener_openH5", "submit task failed: RewardTask is null", false);
                }
            }
        }
    }
}
