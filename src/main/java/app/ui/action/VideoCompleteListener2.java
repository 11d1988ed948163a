/*
 * Video ad callback for the sport reward flow. When the video completes, it stops the owner's
 * timer task and timer, dismisses its dialog, and requests double points using the owner's secret.
 */
package app.ui.action;

import android.app.Dialog;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

import java.util.Timer;

public final class VideoCompleteListener2
        implements VideoAdCallback {

    public final SportRewardClickListener owner;

    public VideoCompleteListener2(SportRewardClickListener outer) {
        super();
        this.owner = outer;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        // timerTask is cancelled without a null check, so the owner must set it before the video
        // completes.
        this.owner.timerTask.cancel();
        Timer timer = this.owner.timerRef.element;
        if (timer != null) {
            timer.cancel();
        }

        Dialog dialog = this.owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // 视频看完后领取翻倍积分
        DoublePointRepository dpRepo = DoublePointRepository.INSTANCE;
        String doublePointSecret = this.owner.doublePointDetail.doublePointSecret;
        dpRepo.getDoublePoints(doublePointSecret)
                .subscribe(new VideoRewardResultCallback<Object>(this), IgnoreNetErrorAction.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        // Close is passed on to the interface's default implementation.
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
