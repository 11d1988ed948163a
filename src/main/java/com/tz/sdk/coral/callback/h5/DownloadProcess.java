/*
 * Tracks one app download started from a Coral ad and turns each stage into reports and at most
 * one reward task submission. Each report method sends the stage to CoralReportProxy and
 * ReporterEngine, asks the CoralADListener whether to go on, and passes that answer to trySubmit.
 * trySubmit sets submitted, so later stages cannot submit again. reportDownloadSuccess stores
 * localFilePath, which the install and activation callbacks then receive.
 */
package com.tz.sdk.coral.callback.h5;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.LogUtil;

import app.coral.h5.CoralReportProxy;

/**
 * 下载过程对象
 */
public final class DownloadProcess {
    public Context context;
    public CoralAD coralAd;//原始广告数据
    public AdMetaInfo adMetaInfo;
    public AdDisplayModel adDisplayModel;
    /**
     * Set through setId and 0 until then.
     */
    public long id;//下载任务id
    public RewardTask rewardTask;
    /**
     * Null until reportDownloadSuccess runs.
     */
    public String localFilePath;//下载到本地的文件地址
    public BroadcastReceiver downloadReceiver;//下载状态监听器
    public CoralADListener adListener;//广告回调
    /**
     * Written only by trySubmit, and it stays true once set.
     */
    public boolean submitted;//是否已提交请求

    public DownloadProcess(Context context, CoralAD coralAd, AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel, RewardTask rewardTask, CoralADListener adListener) {
        this.context = context;
        this.coralAd = coralAd;
        this.adMetaInfo = adMetaInfo;
        this.adDisplayModel = adDisplayModel;
        this.rewardTask = rewardTask;
        this.adListener = adListener;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RewardTask getRewardTask() {
        return rewardTask;
    }

    public CoralAD getCoralAd() {
        return coralAd;
    }

    /**
     * Uses the first non-null source in the order coralAd, adDisplayModel, adMetaInfo. A non-null
     * coralAd without a URL yields null without checking the other two.
     */
    public String getDownloadUrl() {
        String downloadUrl = null;
        if (coralAd != null) {
            downloadUrl = coralAd.getDownloadUrl();
        } else if (adDisplayModel != null) {
            downloadUrl = adDisplayModel.appDownloadUrl;
        } else if (adMetaInfo != null) {
            downloadUrl = adMetaInfo.getDownLoadUrl();
        }
        return downloadUrl;
    }

    /**
     * Same source order and same no-fallback rule as getDownloadUrl.
     */
    public String getPackageName() {
        String packageName = null;
        if (coralAd != null) {
            packageName = coralAd.getPackageName();
        } else if (adDisplayModel != null) {
            packageName = adDisplayModel.packageName;
        } else if (adMetaInfo != null) {
            packageName = adMetaInfo.getPackageName();
        }
        return packageName;
    }

    public CoralADListener getAdListener() {
        return adListener;
    }

    public long getId() {
        return id;
    }

    public void setAdListener(CoralADListener adListener) {
        this.adListener = adListener;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * If isDownloadFromOther is true, the listener is skipped and submission is attempted.
     * Otherwise a null listener ends the call with nothing submitted, and the default
     * onAppDownloading returns false, so this stage does not submit by default.
     */
    public void reportDownloadStart(boolean isDownloadFromOther) {
        CoralReportProxy.reportStartDownload(adDisplayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Download_Start, coralAd);
        boolean value = true;
        if (!isDownloadFromOther) {
            if (adListener == null) {
                return;
            }
            value = adListener.onAppDownloading(coralAd, getDownloadUrl());
        }
        trySubmit(value);
    }

    public void reportDownloadSuccess(String filePath, boolean isDownloadFromOther) {
        // Stored before the listener runs so the install and activation callbacks receive this
        // path.
        this.localFilePath = filePath;
        CoralReportProxy.reportDownloaded(adMetaInfo, adDisplayModel, filePath);
        ReporterEngine.get().onAdEvent(ADEvent.Download_Success, coralAd);
        boolean value = true;
        if (!isDownloadFromOther) {
            if (adListener == null) {
                return;
            }
            // The default onAppDownloaded returns false, so an un-overridden listener blocks
            // submission here.
            value = adListener.onAppDownloaded(coralAd, getDownloadUrl(), filePath);
        }
        trySubmit(value);
    }

    public void reportInstallSuccess(boolean isInstallFromOther) {
        CoralReportProxy.reportInstalled(adMetaInfo, adDisplayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Install_Success, coralAd);
        boolean value = true;
        if (!isInstallFromOther) {
            if (adListener == null) {
                return;
            }
            // Passes the path stored by reportDownloadSuccess, or null if that never ran.
            value = adListener.onAppInstalled(coralAd, getDownloadUrl(), localFilePath);
        }
        trySubmit(value);
    }

    public void reportAppActivated() {
        CoralReportProxy.reportActivated(adMetaInfo, adDisplayModel);
        ReporterEngine.get().onAdEvent(ADEvent.Activated, coralAd);
        boolean value = true;
        // Unlike the other stages, a null listener still submits. The default onAppActivated also
        // returns true, so activation is where a default listener triggers the reward task.
        if (adListener != null) {
            value = adListener.onAppActivated(coralAd, getDownloadUrl(), localFilePath);
        }
        trySubmit(value);
    }

    @Override
    public String toString() {
        return "DownloadProcess{" +
                "id=" + id +
                ", coralAd=" + coralAd +
                ", rewardTask=" + rewardTask +
                ", localFilePath='" + localFilePath + '\'' +
                ", submitted=" + submitted +
                '}';
    }

    /**
     * 只提交一次任务
     */
    public final void trySubmit(boolean report) {
        // A false report leaves submitted unchanged, so a later stage can still submit.
        if (report) {
            if (!submitted) {
                // Set before rewardTask is checked, so a call with no task still uses up the
                // single submission and only logs.
                submitted = true;
                if (rewardTask != null) {
                    rewardTask.submit(context, coralAd, adListener);
                } else {
                    LogUtil.error("TZSDK_DownloadProcess_submit", "RewardTask is null", false);
                }
            }
        }
    }
}
