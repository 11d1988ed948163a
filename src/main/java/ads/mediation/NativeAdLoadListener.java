/*
 * Handles the result of a native express ad load for a NativeExpressAdLoader and reports to a
 * FeedAdLoader.AdListener. Errors and empty lists become onAdError. Otherwise the first ad is
 * stored on the loader, read back, given an ExpressAdInteractionForwarder and rendered.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.ads.FeedAdLoader;

public final class NativeAdLoadListener implements TTAdNative.NativeExpressAdListener {
    
    public final NativeExpressAdLoader loader;
    public final FeedAdLoader.AdListener callback;
    public final Activity activity;

    public NativeAdLoadListener(NativeExpressAdLoader adLoader, FeedAdLoader.AdListener adListener, Activity host) {
        this.loader = adLoader;
        this.callback = adListener;
        this.activity = host;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        // A null message is replaced with an empty string before it is reported.
        callback.onAdError(code, String.valueOf(message == null ? "" : message));
    }

    @Override
    public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
        Intrinsics.checkParameterIsNotNull(ads, "ads");
        if (ads.isEmpty()) {
            // No ads at all is reported as code 0 with "noad".
            callback.onAdError(0, "noad");
        } else {
            NativeExpressAdLoader.setExpressAd(loader, (TTNativeExpressAd) ads.get(0));
            // The ad is read back from the loader instead of using ads.get(0). If the loader
            // returns null, both the listener hookup and the render are skipped without any error.
            TTNativeExpressAd ad = NativeExpressAdLoader.getExpressAd(loader);
            if (ad != null) {
                ad.setExpressInteractionListener(new ExpressAdInteractionForwarder(this));
            }

            // Read again before rendering, so the render applies to whatever ad the loader holds
            // at this point.
            TTNativeExpressAd expressAd = NativeExpressAdLoader.getExpressAd(loader);
            if (expressAd != null) {
                expressAd.render();
            }
        }
    }
}
