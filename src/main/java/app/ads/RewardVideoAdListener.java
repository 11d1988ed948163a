/*
 * Drives a rewarded video from the SDK callbacks. A loaded ad is shown at once on the stored
 * activity. A null ad or an SDK error re-dispatches the request through AdManager, using
 * RewardAdManager's default channel. The reward and close callbacks together decide whether the
 * caller's VideoAdCallback receives onVideoComplete.
 */
package app.ads;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.Nullable;

import ads.mediation.RewardVideoLoader.RewardVideoCallback;
import app.ad.callback.VideoAdCallback;
import app.sign.model.AdSlot2;

public final class RewardVideoAdListener implements RewardVideoCallback {
    public final String adId;
    public final int adType;
    public final Activity activity;
    public final String requestId;
    public final VideoAdCallback listener;
    /**
     * Set by onReward and never cleared, so once a reward arrives it holds for the life of this
     * listener instance.
     */
    private boolean rewarded;

    public RewardVideoAdListener(String adId, int adType, Activity activity, String requestId, VideoAdCallback listener) {
        this.adId = adId;
        this.adType = adType;
        this.activity = activity;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public void onADClose() {
        // The caller gets completion on close, only when the SDK reported the reward first.
        if (rewarded) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onError(@Nullable AdError adError) {
        // The retry slot carries the same ids, activity and callback, with adType as text; it
        // passes an empty string where the null-ad path below passes "0".
        AdManager.INSTANCE.dispatchAdRequest(new AdSlot2(RewardAdManager.INSTANCE.getDefaultChannel(),
                adId, String.valueOf(adType), Integer.valueOf(-1), "", "", null, activity, null, requestId, null,
                listener, null));
    }

    @Override
    public void onAdLoaded(@Nullable RewardVideoAD rewardVideoAD) {
        // A null ad is treated as a failure and takes the same retry route as onError instead of
        // being shown.
        if (rewardVideoAD == null) {
            AdManager.INSTANCE.dispatchAdRequest(new AdSlot2(RewardAdManager.INSTANCE.getDefaultChannel(),
                    adId, String.valueOf(adType), Integer.valueOf(-1), "0", "", null, activity, null, requestId, null,
                    listener, null));
        } else {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onADClick() {
    }

    @Override
    public void onReward() {
        rewarded = true;
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADLoad() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
    }
}
