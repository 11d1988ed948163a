/*
 * Handles the SDK's express ad load result for NativeExpressAdLoader. Errors go to the caller's
 * FeedAdLoader.AdListener; on success the first ad is stored in the loader, given a
 * TrackingReporter over the list, and then rendered. The activity is kept so TrackingReporter can
 * attach its dislike callback when the ad shows.
 */
package ads.mediation;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.FeedAdLoader;

public final class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final NativeExpressAdLoader loader;

    public NativeExpressLoadListener(NativeExpressAdLoader nativeExpressAdLoader, FeedAdLoader.AdListener adListener, Activity activity) {
        this.loader = nativeExpressAdLoader;
        this.listener = adListener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, @Nullable String message) {
        this.listener.onAdError(code, message == null ? "" : message);
    }

    @Override
    public void onNativeExpressAdLoad(@NotNull List<? extends TTNativeExpressAd> ads) {
        // Getting no ads counts as error code 0 with the text "noad".
        if (ads.isEmpty()) {
            this.listener.onAdError(0, "noad");
            return;
        }
        NativeExpressAdLoader.setNativeExpressAd(this.loader, ads.get(0));
        ads.get(0).setExpressInteractionListener(new TrackingReporter(this, ads));
        ads.get(0).render();
    }

    public final Activity activity;
    public final FeedAdLoader.AdListener listener;
}
