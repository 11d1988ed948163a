package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a dislike choice on a feed ad loaded by NativeExpressAdLoader.loadAd into a close.
 */
public final class ExpressDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdInteractionForwarder forwarder;

    public ExpressDislikeCallback(ExpressAdInteractionForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void onSelected(int position, @Nullable String value, boolean enforce) {
        this.forwarder.outer.callback.onAdClosed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }
}
