/*
 * Creates and loads a rewarded ad for a fixed placement, wrapping the caller's listener together
 * with this loader and the activity. Each call builds a new ad, replaces the previous rewardedAd
 * field, and returns the new ad as soon as loading has started.
 */
package ads.mediation;

import android.app.Activity;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OneWayRewardLoader {
    @NotNull
    public final String adUnitId = "ONEWAY_PLACEMENT_ID";
    @Nullable
    public OWRewardedAd rewardedAd;

    @Nullable
    public final OWRewardedAd getRewardedAd() {
        return rewardedAd;
    }

    @Nullable
    public final OWRewardedAd loadRewardedAd(@NotNull Activity activity, @NotNull OWRewardedAdListener listener) {
        RewardedAdWrapper wrapper = new RewardedAdWrapper(this, listener, activity);
        rewardedAd = new OWRewardedAd(activity, adUnitId, wrapper);

        OWRewardedAd ad = rewardedAd;
        if (ad == null) {
            throw new NullPointerException();
        }
        ad.loadAd();

        return rewardedAd;
    }


}
