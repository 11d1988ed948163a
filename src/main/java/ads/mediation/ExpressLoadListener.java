/*
 * Receives the SDK's express feed load result for ExpressAdLoader and reports failures to the
 * caller's FeedAdLoader.AdListener. On success it stores the first ad in the loader, attaches an
 * ExpressInteractionListener over the same list, and then starts rendering.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.FeedAdLoader;

public final class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final FeedAdLoader.AdListener listener;
    public final ExpressAdLoader loader;

    public ExpressLoadListener(ExpressAdLoader expressAdLoader, FeedAdLoader.AdListener adListener, Activity activity) {
        this.loader = expressAdLoader;
        this.listener = adListener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        // A null message becomes an empty string, so the listener always gets non-null text.
        this.listener.onAdError(code, message == null ? "" : message);
    }

    @Override
    public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
        // An empty result is reported as error code 0 with "noad". Any ads after the first are
        // ignored.
        if (ads.isEmpty()) {
            this.listener.onAdError(0, "noad");
            return;
        }
        ExpressAdLoader.setExpressAd(this.loader, ads.get(0));
        ads.get(0).setExpressInteractionListener(new ExpressInteractionListener(this, ads));
        ads.get(0).render();
    }
}
