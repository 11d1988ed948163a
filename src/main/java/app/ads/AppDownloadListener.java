/*
 * Forwards only the download-finished event from the ad SDK's app-download callbacks to the owning
 * RewardVideoAdLoader's listener; every other download state is accepted and ignored.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import org.jetbrains.annotations.Nullable;

public final class AppDownloadListener implements TTAppDownloadListener {

    /**
     * The loader whose listener is called when a download finishes; a null host or a null listener
     * on it would throw at that point.
     */
    public final RewardVideoAdLoader host;

    public AppDownloadListener(RewardVideoAdLoader host) {
        this.host = host;
    }

    @Override
    public void onDownloadActive(long p1, long p2, @Nullable String p3, @Nullable String p4) {
    }

    @Override
    public void onDownloadFailed(long p1, long p2, @Nullable String p3, @Nullable String p4) {
    }

    @Override
    public void onDownloadFinished(long p1, @Nullable String p2, @Nullable String p3) {
        host.listener.onFinished();
    }

    @Override
    public void onDownloadPaused(long p1, long p2, @Nullable String p3, @Nullable String p4) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(@Nullable String p1, @Nullable String p2) {
    }
}
