/*
 * Loads one reward video ad through KsAdSDK and relays its playback events to the caller's
 * listener. loadAd stores the caller's listener in a field, sets up the SDK and requests ads for
 * the numeric position. On success it takes the first ad, sets landscape display from the
 * requested orientation, attaches the shared interaction listener and hands a KsRewardVideoItem to
 * the caller. That interaction listener reads the stored field on each event, so events reach a
 * listener only after loadAd has run, and go to the one from the most recent call.
 */
package com.kwad.dhcw.kssdk;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.dorvanor.base.CommonAdParam;
import com.dorvanor.base.rewardvideo.BaseRewardVideoAdListener;
import com.dorvanor.base.rewardvideo.IRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

@Keep
public class KsRewardAd implements IRewardVideoAd {
    /**
     * Written by loadAd and read by rewardAdInteractionListener; a second loadAd on the same
     * instance redirects events from the earlier ad to the new listener as well.
     */
    public BaseRewardVideoAdListener baseRewardVideoAdListener;

    @Keep
    @Override
    public void loadAd(final Activity activity, final CommonAdParam commonAdParam, final BaseRewardVideoAdListener listener) {
        this.baseRewardVideoAdListener = listener;
        AdSdkInitializer.init(activity, commonAdParam.getAppId());
        // A non-numeric position makes Long.valueOf throw out of loadAd uncaught.
        final long position = Long.valueOf(commonAdParam.getAdPosition());
        KsScene scene = new KsScene.Builder(position)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(final int code, final String msg) {
                listener.onAdvanceAdError(code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable final List<KsRewardVideoAd> list) {
                // A null or empty result becomes error -1 with a fixed message instead of an item.
                if (list == null || list.isEmpty()) {
                    listener.onAdvanceAdError(-1, "无数据");
                    return;
                }
                // Only the first ad is used; any further ads in the list are dropped.
                KsRewardVideoAd ksRewardVideoAd = list.get(0);
                KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(commonAdParam.getOrientation() == Configuration.ORIENTATION_LANDSCAPE)
                        .build();
                ksRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                KsRewardVideoItem ksRewardVideoItem = new KsRewardVideoItem(activity, ksRewardVideoAd, videoPlayConfig);
                listener.onLoadList(ksRewardVideoItem);
            }
        });
    }

    public KsRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdClicked() {
            // The null check covers events that arrive before loadAd has stored a listener.
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdClicked();
            }
        }

        @Override
        public void onPageDismiss() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdClose();
            }
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdPlayError(code, String.valueOf(extra));
            }
        }

        @Override
        public void onVideoPlayEnd() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onPlayCompleted();
            }
        }

        @Override
        public void onVideoPlayStart() {
            // Playback start, not the page opening, is what the caller receives as the ad being
            // shown.
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdShow();
            }
        }

        @Override
        public void onRewardVerify() {
            if (baseRewardVideoAdListener != null) {
                baseRewardVideoAdListener.onAdRewardVerify();
            }
        }
    };
}
