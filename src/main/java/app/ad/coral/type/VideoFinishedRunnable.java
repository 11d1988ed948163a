/*
 * When run, asks the reward listener whether the finished video earns a reward, then passes that
 * answer and the current ad to handleReward.
 */
package app.ad.coral.type;

public class VideoFinishedRunnable implements Runnable {
    public VideoFinishedRunnable(final RewardVideoListener listener) {
        this.listener = listener;
    }

    public final RewardVideoListener listener;

    @Override
    public void run() {
        // With no listener set, handleReward is not called at all.
        if (listener.worker.listener != null) {
            // A null currentAd yields a null video URL instead of a call on null.
            boolean needReward = listener.worker.listener.onVideoFinished(
                    listener.worker.currentAd, (listener.worker.currentAd != null ? listener.worker.currentAd.getVideoUrl() : null));
            listener.worker.handleReward(needReward, listener.worker.currentAd);
        }
    }
}
