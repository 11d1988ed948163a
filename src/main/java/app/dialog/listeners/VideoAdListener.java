/*
 * Connects a rewarded video for VideoRewardClickListener to the point service. On completion it
 * requests point info for the owner's index, converted to a string. VideoRewardCallback receives
 * the result, and IgnoreErrorAction2 drops errors. Start does nothing, and close uses the
 * interface default.
 */
package app.dialog.listeners;

import app.ad.callback.VideoAdCallback;
import app.data.repository.PointRepository;

public final class VideoAdListener implements VideoAdCallback {

    public final VideoRewardClickListener owner;

    public VideoAdListener(VideoRewardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        PointRepository.INSTANCE.getPointInfo(String.valueOf(this.owner.index))
            .subscribe(new VideoRewardCallback(this), IgnoreErrorAction2.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
