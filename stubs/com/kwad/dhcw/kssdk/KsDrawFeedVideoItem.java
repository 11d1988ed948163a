// Stand-in for the BD mediation Kuaishou adapter's draw-video item.
package com.kwad.dhcw.kssdk;

import android.content.Context;
import android.view.View;

import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoAdItem;
import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoListener;
import com.dorvanor.base.feedvideo.FeedVideoAdListener;
import com.kwad.sdk.api.KsDrawAd;

/**
 * One Kuaishou draw video as a feed-video item: render builds its view, and the interaction
 * listener hears the ad's show, click, end and error.
 */
public class KsDrawFeedVideoItem implements BaseAdvanceFeedVideoAdItem {
    public final Context context;
    public final KsDrawAd ksDrawAd;
    public final FeedVideoAdListener loadListener;
    public View adView;

    public KsDrawFeedVideoItem(Context context, KsDrawAd ksDrawAd, FeedVideoAdListener loadListener) {
        this.context = context;
        this.ksDrawAd = ksDrawAd;
        this.loadListener = loadListener;
    }

    @Override
    public void registerViewForInteraction(final BaseAdvanceFeedVideoListener.FeedVideoAdListener listener) {
        ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayEnd() {
                listener.onPlayCompleted();
            }

            @Override
            public void onVideoPlayError() {
                listener.onPlayError();
            }
        });
    }

    @Override
    public void render() {
        adView = ksDrawAd.getDrawView(context);
        if (adView == null) {
            loadListener.onAdvanceAdError(-1, "render failed");
        }
    }

    @Override
    public View getAdView() {
        return adView;
    }
}
