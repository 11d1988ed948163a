/*
 * Adapts interstitial SDK callbacks to the app's InsertAdListener. Close and show are forwarded to
 * the listener. A load error re-dispatches the request through AdManager, using InsertAdManager's
 * default channel.
 */
package app.ads;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

import ads.mediation.InterstitialAdManager.InterstitialCallback;
import app.ad.callback.InsertAdListener;
import app.sign.model.AdSlot2;

public final class InsertAdListener2 implements InterstitialCallback {
    public final String adId;
    public final int adType;
    public final Activity activity;
    public final String requestId;
    public final InsertAdListener listener;

    public InsertAdListener2(String adId, int adType, Activity activity, String requestId, InsertAdListener listener) {
        this.adId = adId;
        this.adType = adType;
        this.activity = activity;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        listener.onInsertClose();
        // The loading flag is cleared on close rather than on show, so it stays set for the whole
        // time the ad is on screen.
        InsertAdManager.INSTANCE.setLoading(false);
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdError(int code, @Nullable String msg) {
        // The new AdSlot2 keeps adId, requestId, activity and listener, passes adType and the SDK
        // error code as text, and fills the remaining fields with -1, empty strings or null.
        AdManager.INSTANCE.dispatchAdRequest(new AdSlot2(InsertAdManager.INSTANCE.getDefaultChannel(),
                adId, String.valueOf(adType), Integer.valueOf(-1), String.valueOf(code), "", null, activity, null,
                requestId, listener, null, null));
    }
}
