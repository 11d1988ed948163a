/*
 * Runs one tick of a reward dialog countdown: each run lowers the shared seconds counter by one
 * and shows it in the countdown text. The state lives in the RewardCountdownTask's ref holders, so
 * every tick sees the count left by the previous one. When the count reaches 0, the action button
 * becomes visible and clickable, the countdown text is hidden and the close icon appears. Both the
 * task and its Timer are then cancelled, so no more ticks run.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ads.AdShowConfig;
import com.csxx.walker.R;

import java.util.Timer;

public final class CountdownTickRunnable2 implements Runnable {
    public final RewardCountdownTask state;

    public CountdownTickRunnable2(RewardCountdownTask countdownState) {
        this.state = countdownState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RewardCountdownTask countdownState = this.state;
        // Starting from 3, the ticks show 2, 1 and 0; the stop branch tests for exactly 0, so the
        // count must start at 1 or more.
        countdownState.secondsRef.element--;
        TextView textView = (TextView) countdownState.timerRef.element;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) this.state.timerRef.element;
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_countdownNum");
        textView2.setText(String.valueOf(this.state.secondsRef.element));
        RewardCountdownTask countdownState2 = this.state;
        if (countdownState2.secondsRef.element == 0) {
            // The green background is applied unless accessDoublePoint is 1 and ads are enabled;
            // in that case the button keeps its current background.
            if (countdownState2.config.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
                ((TextView) this.state.taskRef.element).setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            TextView textView3 = (TextView) this.state.taskRef.element;
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_button");
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) this.state.taskRef.element;
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_button");
            textView4.setClickable(true);
            TextView textView5 = (TextView) this.state.timerRef.element;
            Intrinsics.checkNotNullExpressionValue(textView5, "tv_countdownNum");
            textView5.setVisibility(View.GONE);
            ImageView imageView = (ImageView) this.state.dialogRef.element;
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_close");
            imageView.setVisibility(View.VISIBLE);
            // Stops this task, then the Timer held in viewRef, so no further ticks are scheduled.
            this.state.cancel();
            ((Timer) this.state.viewRef.element).cancel();
        }
    }
}
