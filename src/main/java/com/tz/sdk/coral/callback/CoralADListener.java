package com.tz.sdk.coral.callback;

import androidx.annotation.Nullable;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.loader.IADLoaderListener;

import java.lang.ref.WeakReference;
import java.util.List;

import app.coral.h5.CoralH5Listener;

/**
 * Defaults differ per callback: downloading, downloaded and installed return false, while
 * activation returns true. DownloadProcess submits the task only on true, so by default the task
 * is submitted at activation, or at once for downloads and installs started elsewhere.
 */
public abstract class CoralADListener implements IADLoaderListener<CoralAD> {

    /**
     * 奖励任务
     */
    public RewardTask task;

    /**
     * 绑定任务
     */
    public void bindTask(RewardTask task) {
        this.task = task;
    }

    /**
     * CoralH5监听器
     */
    public CoralH5Listener coralH5Listener;

    /**
     * 设置CoralH5监听器
     */
    public void setCoralH5Listener(CoralH5Listener coralH5Listener) {
        this.coralH5Listener = coralH5Listener;
    }

    /**
     * 绑定应用下载进度监听
     */
    public void bindToH5Listener(CoralAD coralAd) {
        // Nothing is bound until setCoralH5Listener has been given a non-null listener.
        if (coralH5Listener != null) {
            // Held weakly, so the H5 listener does not keep this listener alive.
            coralH5Listener.listener = new WeakReference<>(this);
            coralH5Listener.mCoralAd = coralAd;
            // Takes the task bound at this moment; call bindTask first, as a later bindTask is not
            // passed on.
            coralH5Listener.mRewardTask = task;
        }
    }

    /**
     * 任务是否可用
     *
     * @param task 任务对象
     * @return true可用，false不可用
     */
    public boolean onTaskAvailable(RewardTask task) {
        return true;
    }

    /**
     * 任务不可用
     *
     * @param statusCode 任务不可用状态
     * @param error      错误详情
     * @return 是否自己处理
     */
    public boolean onTaskNotAvailable(int statusCode, ADError error) {
        return true;
    }

    /**
     * 任务提交成功
     *
     * @param taskResultList 任务提交结果
     */
    public void onTaskSubmitSuccess(List<TaskResult> taskResultList) {

    }

    /**
     * 任务提交失败
     *
     * @param task  任务对象
     * @param error 错误详情
     */
    public void onTaskSubmitFailed(RewardTask task, ADError error) {
    }

    /**
     * 提交任务之前会调用此回调
     *
     * @param task      任务类型
     * @param adDetails 广告详情
     */
    public void beforeSubmitTask(RewardTask task, @Nullable CoralAD adDetails) {

    }

    /**
     * 是否下载
     *
     * @param downloadProcess 下载过程
     * @return true默认下载，false开发自行处理下载
     */
    public boolean download(DownloadProcess downloadProcess) {
        return true;
    }

    /**
     * 应用下载中
     *
     * @param coralAd     广告详情
     * @param downloadUrl 下载地址
     * @return true默认处理下载进度，false由用户处理下载进度
     */
    public boolean onAppDownloading(@Nullable CoralAD coralAd, @Nullable String downloadUrl) {
        // Returning false here means DownloadProcess does not submit the task when the download
        // starts.
        return false;
    }

    /**
     * 应用下载完成
     *
     * @param coralAd       广告详情
     * @param downloadUrl   下载地址
     * @param localFilePath 下载到本地的包路径
     * @return true默认处理已下载，false由用户处理已下载
     */
    public boolean onAppDownloaded(@Nullable CoralAD coralAd, @Nullable String downloadUrl, @Nullable String localFilePath) {
        return false;
    }

    /**
     * 应用安装完成
     *
     * @param coralAd       广告详情
     * @param downloadUrl   下载地址
     * @param localFilePath 下载到本地的包路径
     * @return true默认处理安装成功，false由用户处理安装成功
     */
    public boolean onAppInstalled(@Nullable CoralAD coralAd, @Nullable String downloadUrl, @Nullable String localFilePath) {
        return false;
    }

    /**
     * 应用激活
     *
     * @param coralAd       广告详情
     * @param downloadUrl   下载地址
     * @param localFilePath 下载到本地的包路径
     * @return true默认处理激活，false由用户处理激活
     */
    public boolean onAppActivated(@Nullable CoralAD coralAd, @Nullable String downloadUrl, @Nullable String localFilePath) {
        // Returning true here lets DownloadProcess submit the task on activation.
        return true;
    }

    /**
     * 是否打开h5
     *
     * @param coralAd 广告详情
     * @param h5Url   广告跳转的h5页
     */
    public boolean openH5(CoralAD coralAd, String h5Url) {
        return true;
    }

    /**
     * 广告加载失败
     *
     * @param error 错误详情
     */
    @Override
    public void onAdFailed(ADError error) {

    }

    /**
     * 广告加载成功
     *
     * @param adDetailsList 广告详情列表
     */
    @Override
    public void onAdLoaded(@Nullable List<CoralAD> adDetailsList) {

    }

    /**
     * 广告曝光
     *
     * @param coralAd 广告详情
     * @return true默认上报广告曝光，false由用户上报广告曝光
     */
    @Override
    public boolean onAdShow(@Nullable CoralAD coralAd) {
        return false;
    }

    /**
     * 广告点击
     *
     * @param coralAd 广告详情
     * @return true默认上报广告点击，false由用户上报广告点击
     */
    @Override
    public boolean onAdClicked(@Nullable CoralAD coralAd) {
        return false;
    }
}
