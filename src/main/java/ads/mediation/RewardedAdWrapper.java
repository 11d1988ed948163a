/*
 * Sits between the OneWay SDK and the caller's listener, forwarding each callback unchanged with
 * its placement id, close type and message. The only added step is in onAdReady. There the caller
 * first hears that the ad is ready. Then the ad held by the loader is shown on the stored
 * activity, so the caller never calls show itself.
 */
package ads.mediation;

import android.app.Activity;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import org.jetbrains.annotations.Nullable;

/**
 * Shows the OneWay reward video as soon as it is ready, and passes every event on to the caller's
 * listener.
 */
public final class RewardedAdWrapper implements OWRewardedAdListener {
    public final OneWayRewardLoader loader;
    public final OWRewardedAdListener listener;
    public final Activity activity;

    public RewardedAdWrapper(OneWayRewardLoader loader, OWRewardedAdListener listener, Activity activity) {
        this.loader = loader;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdReady() {
        listener.onAdReady();
        // If the loader holds no ad at this moment, readiness is still reported but nothing is
        // shown.
        OWRewardedAd ad = loader.getRewardedAd();
        if (ad != null) {
            ad.show(activity);
        }
    }

    @Override
    public void onAdShow(@Nullable String placementId) {
        listener.onAdShow(placementId);
    }

    @Override
    public void onAdClick(@Nullable String placementId) {
        listener.onAdClick(placementId);
    }

    @Override
    public void onAdClose(@Nullable String placementId, @Nullable OnewayAdCloseType closeType) {
        listener.onAdClose(placementId, closeType);
    }

    @Override
    public void onAdFinish(@Nullable String placementId, @Nullable OnewayAdCloseType closeType, @Nullable String message) {
        listener.onAdFinish(placementId, closeType, message);
    }

    @Override
    public void onSdkError(@Nullable OnewaySdkError error, @Nullable String message) {
        listener.onSdkError(error, message);
    }
}
