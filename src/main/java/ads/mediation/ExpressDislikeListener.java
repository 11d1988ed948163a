/*
 * Turns a user's dislike choice on an express ad into a call to the feed listener's onAdClosed,
 * reached through the ExpressInteractionListener it was built with. Cancelling or showing the
 * dislike dialog triggers nothing.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.Nullable;

public final class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressInteractionListener interactionListener;

    public ExpressDislikeListener(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onSelected(int position, @Nullable String value, boolean enforce) {
        this.interactionListener.loadListener.listener.onAdClosed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }
}
