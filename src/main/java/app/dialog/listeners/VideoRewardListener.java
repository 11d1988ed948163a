/*
 * Video ad callback for MineFragment that asks for the double point list when the video finishes.
 * It hands the result to EnableDoubleModeAction, which receives this listener, and drops errors
 * through EmptyErrorConsumer2. Closing uses the interface default, and starting does nothing.
 */
package app.dialog.listeners;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

public final class VideoRewardListener implements VideoAdCallback {

    public final MineFragment owner;

    public VideoRewardListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override
    public void onVideoComplete() {
        DoublePointRepository.INSTANCE
                .getDoublePointList()
                .subscribe(new EnableDoubleModeAction(this), EmptyErrorConsumer2.INSTANCE);
    }

    @Override
    public void onVideoStart() {
    }
}
