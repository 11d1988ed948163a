/*
 * Turns the result of an interaction express ad load into InsertAdListener calls. Errors and empty
 * results become onAdError. Otherwise the first ad is stored on the loader, given an
 * ExpressInteractionForwarder and asked to render. Showing the ad on activity happens only after
 * the forwarder is told the render succeeded.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.ads.InsertAdManager;

public final class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    
    public final ExpressFeedAdLoader loader;
    public final InsertAdManager.InsertAdListener callback;
    public final Activity activity;

    public ExpressAdLoadListener(ExpressFeedAdLoader adLoader, InsertAdManager.InsertAdListener adListener, Activity host) {
        this.loader = adLoader;
        this.callback = adListener;
        this.activity = host;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        // A null message becomes an empty string, so the listener never receives null.
        callback.onAdError(code, String.valueOf(message == null ? "" : message));
    }

    @Override
    public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
        Intrinsics.checkParameterIsNotNull(ads, "ads");
        // An empty list is reported as code 0 with the text "noad", because there is no SDK error
        // code to pass on.
        if (ads.isEmpty()) {
            callback.onAdError(0, "noad");
        } else {
            // Only index 0 is used, both here and in the forwarder.
            ExpressFeedAdLoader.setAd(loader, ads.get(0));
            ads.get(0).setExpressInteractionListener(new ExpressInteractionForwarder(this, ads));
            ads.get(0).render();
        }
    }
}
