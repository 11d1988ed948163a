/*
 * Runnable for a closed video. It calls onVideoClosed on the adapter's worker listener with the
 * current ad and its video URL, or null when there is no ad, then passes the boolean result to
 * handleReward.
 */
package app.ad.coral.type;

import com.tz.sdk.coral.callback.CoralVideoListener;

public class VideoClosedNotifier implements Runnable {
    public final RewardVideoListener adapter;

    public VideoClosedNotifier(RewardVideoListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Without a listener, nothing happens and no reward is considered.
        if (adapter.worker.listener != null) {
            CoralVideoListener listener = adapter.worker.listener;
            boolean withReward = listener.onVideoClosed(adapter.worker.currentAd,
                    adapter.worker.currentAd != null ? adapter.worker.currentAd.getVideoUrl() : null);
            adapter.worker.handleReward(withReward, adapter.worker.currentAd);
        }
    }
}
