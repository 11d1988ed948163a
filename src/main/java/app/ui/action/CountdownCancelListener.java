/*
 * When a video ad completes, stops the race countdown owned by the outer RaceConfirmClickListener,
 * closes its dialog and requests the doubled points. The result goes to a RaceBalanceConsumer, and
 * errors are dropped by NoOpErrorHandler. Closing the video only forwards to the interface's
 * default onVideoStart, and starting it does nothing.
 */
package app.ui.action;

import android.app.Dialog;

import java.util.Timer;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownCancelListener implements VideoAdCallback {
    public final RaceConfirmClickListener outer;

    public CountdownCancelListener(RaceConfirmClickListener countdownDialogHolder) {
        this.outer = countdownDialogHolder;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        // Both the tick task and the timer may still be unset, hence the null checks; cancelling
        // them stops further countdown ticks.
        RaceTickTask raceTickTask = (RaceTickTask) this.outer.tickTaskRef.element;
        if (raceTickTask != null) {
            raceTickTask.cancel();
        }
        Timer timer = (Timer) this.outer.timerRef.element;
        if (timer != null) {
            timer.cancel();
        }
        Dialog dialog = this.outer.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DoublePointRepository doublePointRepository = DoublePointRepository.INSTANCE;
        String str = this.outer.doublePointDetail.doublePointSecret;
        // A null secret throws here, so no request is sent without it.
        Intrinsics.checkNotNullExpressionValue(str, "getGoldBean.doublePointSecret");
        doublePointRepository.getDoublePoints(str).subscribe(new RaceBalanceConsumer(this), NoOpErrorHandler.INSTANCE);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoStart(this);
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
