/*
 * Adapts the TouTiao express-ad callbacks to the listener held by an ExpressLoadListener. Each
 * render, show, click and dismiss event is passed straight through, with its view and numbers
 * unchanged. On show, it also registers a dislike callback on the first ad of the loaded list,
 * using the loader's activity.
 */
package ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Forwards the events of a feed express ad loaded by ExpressAdLoader to the caller's AdListener,
 * and attaches the dislike listener once the ad is shown.
 */
public final class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    public final ExpressLoadListener loadListener;
    /**
     * The ads from the load. Only element 0 is read, so the list must hold at least one
     * TTNativeExpressAd by the time onAdShow runs.
     */
    public final List ads;

    public ExpressInteractionListener(ExpressLoadListener expressLoadListener, List list) {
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
        // The caller hears about the show before the dislike callback is attached.
        this.loadListener.listener.onAdShow(view, i);
        ((TTNativeExpressAd) this.ads.get(0)).setDislikeCallback(this.loadListener.activity, new ExpressDislikeListener(this));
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
