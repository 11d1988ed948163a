package app.dialog.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import kotlin.jvm.internal.Intrinsics;
import app.ads.AdShowConfig;
import app.sign.model.DoublePointInfo;

/**
 * One countdown tick. It lowers the seconds and shows the number. At zero it swaps the number for
 * the button and close icon, then stops.
 */
public final class CountdownTicker2 implements Runnable {

    public final CountdownTask2 owner;

    public CountdownTicker2(CountdownTask2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The count is lowered before it is shown. A start of 3 shows 2, 1, 0, and the final state
        // comes on the tick that shows 0.
        this.owner.secondsLeft.element--;
        
        TextView countdownView = this.owner.timerRef.element;
        Intrinsics.checkNotNullExpressionValue(countdownView, "tv_countdownNum");
        countdownView.setVisibility(View.VISIBLE);
        
        TextView countdownView2 = this.owner.timerRef.element;
        Intrinsics.checkNotNullExpressionValue(countdownView2, "tv_countdownNum");
        countdownView2.setText(String.valueOf(this.owner.secondsLeft.element));
        
        // Only an exact 0 triggers the final state, so secondsLeft must start above 0.
        if (this.owner.secondsLeft.element == 0) {
            DoublePointInfo info = this.owner.rewardData;
            // The green background is used unless a double-point video ad is offered
            if (info == null || info.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
                this.owner.titleRef.element.setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            
            TextView buttonView = this.owner.titleRef.element;
            Intrinsics.checkNotNullExpressionValue(buttonView, "tv_button");
            buttonView.setVisibility(View.VISIBLE);
            
            TextView buttonView2 = this.owner.titleRef.element;
            Intrinsics.checkNotNullExpressionValue(buttonView2, "tv_button");
            // The button becomes clickable once the countdown reaches zero.
            buttonView2.setClickable(true);
            
            TextView countdownView3 = this.owner.timerRef.element;
            Intrinsics.checkNotNullExpressionValue(countdownView3, "tv_countdownNum");
            countdownView3.setVisibility(View.GONE);
            
            ImageView closeView = this.owner.buttonRef.element;
            Intrinsics.checkNotNullExpressionValue(closeView, "iv_close");
            closeView.setVisibility(View.VISIBLE);
            
            // This task and dialogRef's element are both cancelled, so the countdown stops at 0.
            this.owner.cancel();
            this.owner.dialogRef.element.cancel();
        }
    }
}
