/*
 * Runs one tick of a ClockInTimerTask's countdown by decrementing the owner's shared counter and
 * showing it in the countdown text. At zero it swaps the countdown for the action button and close
 * icon, then cancels the owner task and its Timer. All state lives in the owner's element holders,
 * which this task reads on each tick.
 */
package app.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.Timer;

import app.ads.AdShowConfig;

public final class CountdownTickTask implements Runnable {

    public final ClockInTimerTask owner;

    @Override
    public final void run() {
        // The counter drops before it is shown, so a start value of 3 displays 2, 1, then 0.
        --this.owner.Elapsed.element;
        TextView textView = (TextView) this.owner.countdownNumView.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
        textView.setVisibility(View.VISIBLE);
        textView = (TextView) this.owner.countdownNumView.element;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
        textView.setText(String.valueOf(this.owner.Elapsed.element));
        if (this.owner.Elapsed.element == 0) {
            int type = this.owner.Settings.accessDoublePoint;
            // The green background is applied unless type is 1 and ads are shown; for example,
            // type 1 with ads on keeps the current background.
            boolean useGreenButton = type != 1 || !AdShowConfig.INSTANCE.isShowAd();
            if (useGreenButton) {
                ((TextView) this.owner.buttonView.element).setBackgroundResource(R.drawable.bg_dialog_green_button);
            }

            textView = (TextView) this.owner.buttonView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_button");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) this.owner.buttonView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_button");
            textView.setClickable(true);
            textView = (TextView) this.owner.countdownNumView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
            textView.setVisibility(View.GONE);
            ImageView closeImage = (ImageView) this.owner.closeView.element;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeImage, "iv_close");
            closeImage.setVisibility(View.VISIBLE);
            // Both the task and its Timer are cancelled, so no tick runs after zero and the
            // counter never goes negative.
            this.owner.cancel();
            Timer timer = (Timer) this.owner.timer.element;
            if (timer != null) {
                timer.cancel();
            }
        }

    }

    public CountdownTickTask(ClockInTimerTask owner) {
        this.owner = owner;
    }

}
