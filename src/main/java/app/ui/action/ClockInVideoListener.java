/*
 * Runs when a rewarded video on the clock-in screen ends. It stops the timer task and timer held
 * in the click listener's reference holders and dismisses the activity's dialog. It then requests
 * double points with the listener's settings secret, passing success to ClockInSuccessAction and
 * failures to ErrorIgnoreCallback.
 */
package app.ui.action;

import android.app.Dialog;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;

import com.jalrarix.walke.view.activity.ClockInActivity;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class ClockInVideoListener implements VideoAdCallback {
    public final ClockInClickListener2 clickListener;

    public ClockInVideoListener(ClockInClickListener2 clockInClickListener2) {
        this.clickListener = clockInClickListener2;
    }

    @Override
    public void onVideoClose() {
        // Closing the video runs the interface's default onVideoStart; nothing is cancelled or
        // requested on close.
        VideoAdCallback.DefaultImpls.onVideoStart(this);
    }

    @Override
    public void onVideoComplete() {
        // Either holder may be empty, so each one is null-checked before it is cancelled.
        TimerTask timerTask = (TimerTask) this.clickListener.dialogRef.element;
        if (timerTask != null) {
            timerTask.cancel();
        }
        Timer timer = (Timer) this.clickListener.holderRef.element;
        if (timer != null) {
            timer.cancel();
        }
        Dialog dialog = ClockInActivity.getDialog(this.clickListener.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        DoublePointRepository doublePointRepository = DoublePointRepository.INSTANCE;
        String str = this.clickListener.settings.doublePointSecret;
        // A null secret makes this check throw, so the points request is never sent without one.
        Intrinsics.checkExpressionValueIsNotNull(str, "getGoldBean.doublePointSecret");
        doublePointRepository.getDoublePoints(str).subscribe(new ClockInSuccessAction(this), ErrorIgnoreCallback.INSTANCE);
    }

    @Override
    public void onVideoStart() {
    }
}
