/*
 * Adapts the SDK dislike callback so that choosing a dislike option closes the ad. onSelected
 * calls onAdClosed on the listener reached through the proxy's holder; cancel and show do nothing.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.Nullable;

public final class DislikeCallbackAdapter implements TTAdDislike.DislikeInteractionCallback {
    
    public final ExpressAdListenerProxy wrapper;

    public DislikeCallbackAdapter(ExpressAdListenerProxy proxy) {
        this.wrapper = proxy;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, @Nullable String value, boolean enforce) {
        // position, value and enforce are ignored, so every selection gives the same close.
        wrapper.holder.callback.onAdClosed();
    }
}
