package app.ui.action;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

public final class VideoRewardCallback implements VideoAdCallback {

    public final GuaGuaClickListener owner;

    public VideoRewardCallback(GuaGuaClickListener guaGuaClickListener) {
        owner = guaGuaClickListener;
    }

    /**
     * Stops the countdown task and its timer and dismisses the dialog before requesting double
     * points. Errors from that request are ignored.
     */
    @Override
    public void onVideoComplete() {
        owner.taskHolder.element.cancel();
        owner.timerHolder.element.cancel();
        owner.dialog.dismiss();
        DoublePointRepository instance = DoublePointRepository.INSTANCE;
        String doublePointSecret = owner.config.doublePointSecret;
        instance.getDoublePoints(doublePointSecret).subscribe(new GuaGuaDataCallback(this), ErrorIgnoreCallback.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    /**
     * Showing the video needs no action.
     */
    @Override
    public void onVideoStart() {}
}
