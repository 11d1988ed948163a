/*
 * Reacts to a rewarded video shown on the barrier dialog. Start does nothing, and close uses the
 * interface default. On completion it stops the owner's timer and countdown, dismisses the dialog
 * and requests double points with the owner's reward secret. CountdownDataCallback handles the
 * response, and IgnoreErrorAction22 discards errors.
 */
package app.dialog.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

public final class BarrierVideoListener implements VideoAdCallback {

    public final RewardVideoClickListener2 owner;

    public BarrierVideoListener(RewardVideoClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoComplete() {
        this.owner.timerRef.element.cancel();
        this.owner.countdownRef.element.cancel();
        this.owner.dialog.dismiss();
        
        // A null secret makes the Kotlin check throw before any request is sent.
        String secret = this.owner.rewardData.doublePointSecret;
        Intrinsics.checkNotNullExpressionValue(secret, "barier.doublePointSecret");
        
        DoublePointRepository.INSTANCE.getDoublePoints(secret)
            .subscribe(new CountdownDataCallback(this), IgnoreErrorAction22.INSTANCE);
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }
}
