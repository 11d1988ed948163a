package app.ui.action;

import android.view.View;

import com.csxx.walker.R;

import java.util.Timer;

import app.ads.AdShowConfig;

public final class CountdownTickRunnable implements Runnable {
    public final SportTickTask holder;

    public CountdownTickRunnable(SportTickTask sportTickTask) {
        this.holder = sportTickTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each tick lowers the shared counter and then shows it; for example, 3 becomes 2 and the
        // view reads "2".
        this.holder.remainingSeconds.element--;
        this.holder.countdownNumView.setVisibility(View.VISIBLE);
        this.holder.countdownNumView.setText(String.valueOf(this.holder.remainingSeconds.element));
        // Countdown finished: show the button and close icon, then stop ticking
        if (this.holder.remainingSeconds.element == 0) {
            // The green background is set unless accessDoublePoint is 1 and ads are enabled; in that
            // case the button keeps its current background.
            if (this.holder.doublePointDetail.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
                this.holder.buttonView.setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            this.holder.buttonView.setVisibility(View.VISIBLE);
            this.holder.buttonView.setClickable(true);
            // The number gives way to the close icon.
            this.holder.countdownNumView.setVisibility(View.GONE);
            this.holder.closeIconView.setVisibility(View.VISIBLE);
            // Both the task and its Timer are stopped, so no tick runs after zero.
            this.holder.cancel();
            this.holder.timerRef.element.cancel();
        }
    }
}
