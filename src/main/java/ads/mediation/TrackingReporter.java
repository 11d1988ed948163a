/*
 * Passes each interaction and render callback of a native express ad on to the AdListener held by
 * its NativeExpressLoadListener. When the ad is shown, it also sets a FeedDislikeCallback on the
 * first ad of the list, using the load listener's activity.
 */
package ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class TrackingReporter implements TTNativeExpressAd.AdInteractionListener {
    public final NativeExpressLoadListener loadListener;
    public final List ads;

    public TrackingReporter(NativeExpressLoadListener expressLoadListener, List list) {
        this.loadListener = expressLoadListener;
        this.ads = list;
    }

    @Override
    public void onAdDismiss() {
        this.loadListener.listener.onAdDismiss();
    }

    @Override
    public void onAdClicked(@Nullable View view, int i) {
        this.loadListener.listener.onAdClicked(view, i);
    }

    @Override
    public void onAdShow(@Nullable View view, int i) {
        // The dislike callback is attached only from onAdShow, after the listener is told, and a
        // new FeedDislikeCallback is set on each show.
        this.loadListener.listener.onAdShow(view, i);
        ((TTNativeExpressAd) this.ads.get(0)).setDislikeCallback(this.loadListener.activity, new FeedDislikeCallback(this));
    }

    @Override
    public void onRenderSuccess(@Nullable View view, float f, float f2) {
        this.loadListener.listener.onRenderSuccess(view, f, f2);
    }

    @Override
    public void onRenderFail(@Nullable View view, @Nullable String str, int i) {
        this.loadListener.listener.onRenderFail(view, str, i);
    }
}
