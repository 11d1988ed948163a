/*
 * Loads feed video ads through KsAdSDK and hands them to the caller as a list of wrapped items.
 * loadAd first sets up the SDK for the app id, then builds a scene from the numeric ad position
 * and requests draw ads. The SDK's callback either reports an error, or wraps, registers and
 * renders each returned ad before passing the whole list on at once.
 */
package com.kwad.dhcw.kssdk;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.dorvanor.base.CommonAdParam;
import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoAdItem;
import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoListener;
import com.dorvanor.base.feedvideo.FeedVideoAdListener;
import com.dorvanor.base.feedvideo.IFeedVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

@Keep
public class KsFeedVideoAd implements IFeedVideoAd {

    @Keep
    @Override
    public void loadAd(final Context context, final CommonAdParam commonAdParam, final FeedVideoAdListener listener) {
        AdSdkInitializer.init(context, commonAdParam.getAppId());
        // The ad position string must parse as a long, otherwise Long.valueOf throws
        // NumberFormatException out of loadAd, since nothing here catches it.
        final long position = Long.valueOf(commonAdParam.getAdPosition());
        // adNum(1) asks for a single ad, but the callback below still wraps every ad the SDK
        // returns.
        KsScene scene = new KsScene.Builder(position)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(final int code, final String msg) {
                listener.onAdvanceAdError(code, msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable final List<KsDrawAd> ksDrawAds) {
                // A null or empty result becomes error -1 rather than an empty list, so onLoadList
                // is only called with at least one item.
                if (ksDrawAds == null || ksDrawAds.isEmpty()) {
                    listener.onAdvanceAdError(-1, "无数据");
                    return;
                }
                List<BaseAdvanceFeedVideoAdItem> itemList = new ArrayList<>();
                for (KsDrawAd ksDrawAd : ksDrawAds) {
                    BaseAdvanceFeedVideoAdItem ksDrawFeedVideoItem = new KsDrawFeedVideoItem(context, ksDrawAd, listener);
                    // Each item is registered and rendered before it is added, so the caller
                    // receives items already prepared.
                    ksDrawFeedVideoItem.registerViewForInteraction(feedVideoAdListener);
                    ksDrawFeedVideoItem.render();
                    itemList.add(ksDrawFeedVideoItem);
                }
                listener.onLoadList(itemList);
            }
        });
    }

    /**
     * One instance is shared by every item from every load on this object; all its callbacks are
     * empty, so events arriving through it have no effect here.
     */
    public BaseAdvanceFeedVideoListener.FeedVideoAdListener feedVideoAdListener = new BaseAdvanceFeedVideoListener.FeedVideoAdListener() {

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onPlayError() {

        }

        @Override
        public void onPlayCompleted() {

        }
    };
}
