/*
 * Relays interaction events of a loaded interaction express ad to the InsertAdListener of its
 * ExpressAdLoadListener. Dismiss maps to onInsertClose, click to onAdClick and show to onAdShow. A
 * render failure becomes onAdError, with an empty string in place of a null message. A successful
 * render is the step that shows the first ad on the owner's activity.
 */
package ads.mediation;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ExpressInteractionForwarder implements TTNativeExpressAd.AdInteractionListener {
    
    public final ExpressAdLoadListener owner;
    /**
     * The full list from the load result, held as a raw List; only element 0 is read, and it needs
     * a cast.
     */
    public final List ads;

    public ExpressInteractionForwarder(ExpressAdLoadListener ownerListener, List adList) {
        this.owner = ownerListener;
        this.ads = adList;
    }

    @Override
    public void onAdDismiss() {
        owner.callback.onInsertClose();
    }

    @Override
    public void onAdClicked(@Nullable View view, int type) {
        owner.callback.onAdClick();
    }

    @Override
    public void onAdShow(@Nullable View view, int type) {
        owner.callback.onAdShow();
    }

    @Override
    public void onRenderFail(@Nullable View view, @Nullable String message, int code) {
        owner.callback.onAdError(code, String.valueOf(message == null ? "" : message));
    }

    /**
     * Showing waits for this callback, so a render failure leaves the ad unshown and only reports
     * onAdError.
     */
    @Override
    public void onRenderSuccess(@Nullable View view, float width, float height) {
        ((TTNativeExpressAd) ads.get(0)).showInteractionExpressAd(owner.activity);
    }
}
