// Stand-in for the BD mediation Kuaishou adapter's reward-video item.
package com.kwad.dhcw.kssdk;

import android.app.Activity;

import com.dorvanor.base.rewardvideo.BaseRewardVideoAdItem;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * A loaded Kuaishou reward video; showAd plays it in the activity it was loaded for.
 */
public class KsRewardVideoItem implements BaseRewardVideoAdItem {
    public final Activity activity;
    public final KsRewardVideoAd ksRewardVideoAd;
    public final KsVideoPlayConfig videoPlayConfig;

    public KsRewardVideoItem(Activity activity, KsRewardVideoAd ksRewardVideoAd, KsVideoPlayConfig videoPlayConfig) {
        this.activity = activity;
        this.ksRewardVideoAd = ksRewardVideoAd;
        this.videoPlayConfig = videoPlayConfig;
    }

    @Override
    public void showAd() {
        ksRewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
    }
}
