/*
 * Listens to rewarded-video events from the ad SDK. Show, click and error events each send an
 * analytics event tagged with the app channel, and a close of type COMPLETED tells the stored
 * VideoAdCallback that the video finished. On an SDK error it builds a new AdSlot2 from the same
 * ad id, type, activity, request id and callback, using the manager's default channel, and passes
 * it to AdManager.dispatchAdRequest to request again.
 */
package app.ads;

import android.app.Activity;

import com.jalrarix.walke.MyApplication;
import com.umeng.analytics.MobclickAgent;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import org.jetbrains.annotations.Nullable;

import app.ad.callback.VideoAdCallback;
import app.analytics.AppVersion;
import app.sign.model.AdSlot2;

/**
 * 激励视频广告监听：上报展示、点击、错误事件，出错时重新分发广告请求
 */
public final class RewardAdListener implements OWRewardedAdListener {

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdFinish(@Nullable String placementId, @Nullable OnewayAdCloseType adCloseType, @Nullable String message) {

    }

    @Override
    public void onAdClick(@Nullable String placementId) {
        MobclickAgent.onEvent(MyApplication.appContext, "reward_click_ww", AppVersion.channel);
    }

    @Override
    public void onAdClose(@Nullable String placementId, @Nullable OnewayAdCloseType adCloseType) {
        // Completion is reported only when the video was watched to the end.
        if (adCloseType == OnewayAdCloseType.COMPLETED) {
            this.listener.onVideoComplete();
        }
    }

    @Override
    public void onAdShow(@Nullable String placementId) {
        MobclickAgent.onEvent(MyApplication.appContext, "reward_show_ww", AppVersion.channel);
    }

    @Override
    public void onSdkError(@Nullable OnewaySdkError sdkError, @Nullable String placementId) {
        MobclickAgent.onEvent(MyApplication.appContext, "reward_error_ww", AppVersion.channel);
        // The remaining arguments are fixed (-1, two empty strings and nulls), so only the
        // channel, id, stringified type, activity, request id and listener carry over from this
        // listener.
        AdSlot2 adRequest = new AdSlot2(RewardAdManager.INSTANCE.getDefaultChannel(), this.adId, String.valueOf(this.adType),
                -1, "", "", null, this.activity, null, requestId, null, listener, null);
        AdManager.INSTANCE.dispatchAdRequest(adRequest);
    }

    /**
     * These fields are kept from the constructor so an error retry can rebuild the same request.
     */
    public final VideoAdCallback listener;
    public final String adId;
    public final int adType;
    public final String requestId;
    public final Activity activity;

    public RewardAdListener(String adId, int adType, Activity activity, String requestId, VideoAdCallback rewardListener) {
        this.adId = adId;
        this.adType = adType;
        this.activity = activity;
        this.requestId = requestId;
        this.listener = rewardListener;
    }
}
