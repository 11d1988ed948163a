/*
 * Reacts to a reward video. On completion, it stops the listener's timer task and timer, closes
 * its dialog and claims double points with the configured secret. Video start is ignored, and
 * close uses the interface's default.
 */
package app.dialog.listeners;

import java.util.Timer;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCompleteListener2 implements VideoAdCallback {
    public final VideoRewardClickListener2 host;

    public VideoCompleteListener2(VideoRewardClickListener2 videoRewardClickListener2) {
        this.host = videoRewardClickListener2;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        // Both the TimerTask and the Timer are cancelled, so no further ticks run. The Timer sits
        // in a ref holder and is cast back before cancelling.
        this.host.timerTask.cancel();
        ((Timer) this.host.timerRef.element).cancel();
        this.host.dialog.dismiss();
        DoublePointRepository doublePointRepository = DoublePointRepository.instance;
        String str = this.host.config.doublePointSecret;
        // A null secret throws here, before any request is sent.
        Intrinsics.checkNotNullExpressionValue(str, "getGoldBean.doublePointSecret");
        // Claims the reward with the double-point secret. A failed claim shows the network-error
        // toast.
        doublePointRepository.postDoublePoints(str).subscribe(new ResponseCallback(this), NetworkErrorToastAction.INSTANCE);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
