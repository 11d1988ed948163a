package ads.mediation;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a dislike choice on a feed ad loaded by NativeExpressAdLoader into a close.
 */
public final class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TrackingReporter reporter;

    public FeedDislikeCallback(TrackingReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSelected(int position, @Nullable String value, boolean enforce) {
        this.reporter.loadListener.listener.onAdClosed();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }
}
