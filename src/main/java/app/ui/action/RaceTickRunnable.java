package app.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.Timer;

import app.sign.model.DoublePointDetail;
import app.ads.AdShowConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * One countdown tick, run on the UI thread.
 */
public final class RaceTickRunnable implements Runnable {
    public final RaceTickTask outer;

    public RaceTickRunnable(RaceTickTask raceTickTask) {
        this.outer = raceTickTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RaceTickTask raceTickTask = this.outer;
        // The count drops by one on each tick. For example, starting at 3 the label shows 2, then
        // 1, then 0.
        raceTickTask.countdown.element--;
        TextView textView = (TextView) raceTickTask.tvCountdownNum.element;
        Intrinsics.checkNotNullExpressionValue(textView, "tv_countdownNum");
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = (TextView) raceTickTask.tvCountdownNum.element;
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_countdownNum");
        textView2.setText(String.valueOf(raceTickTask.countdown.element));
        // At zero the button and the close icon appear and the number is hidden.
        if (raceTickTask.countdown.element == 0) {
            DoublePointDetail doublePointDetail = raceTickTask.detail;
            // The green background is set only when the ad path to double points is not available.
            // This covers no detail, accessDoublePoint other than 1, or ads turned off.
            if (doublePointDetail == null || doublePointDetail.accessDoublePoint != 1 || !AdShowConfig.INSTANCE.isShowAd()) {
                ((TextView) raceTickTask.tvButton.element).setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            TextView textView3 = (TextView) raceTickTask.tvButton.element;
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_button");
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = (TextView) raceTickTask.tvButton.element;
            Intrinsics.checkNotNullExpressionValue(textView4, "tv_button");
            textView4.setClickable(true);
            TextView textView5 = (TextView) raceTickTask.tvCountdownNum.element;
            Intrinsics.checkNotNullExpressionValue(textView5, "tv_countdownNum");
            textView5.setVisibility(View.GONE);
            ImageView imageView = (ImageView) raceTickTask.ivClose.element;
            Intrinsics.checkNotNullExpressionValue(imageView, "iv_close");
            imageView.setVisibility(View.VISIBLE);
            // The task and timer are stopped here so the count never goes below zero.
            raceTickTask.cancel();
            Timer timer = (Timer) raceTickTask.timer.element;
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
