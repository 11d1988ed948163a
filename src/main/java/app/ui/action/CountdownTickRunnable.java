package app.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
        TextView textView = this.holder.countdownNumView;
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = this.holder.countdownNumView;
        textView2.setText(String.valueOf(this.holder.remainingSeconds.element));
        // Countdown finished: show the button and close icon, then stop ticking
        if (this.holder.remainingSeconds.element == 0) {
            // The green background is set unless accessDoublePoint is 1 and ads are enabled; in that
            // case the button keeps its current background.
            if (this.holder.doublePointDetail.accessDoublePoint != 1 || !AdShowConfig.isShowAd()) {
                this.holder.buttonView.setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            TextView textView3 = this.holder.buttonView;
            textView3.setVisibility(View.VISIBLE);
            TextView textView4 = this.holder.buttonView;
            textView4.setClickable(true);
            TextView textView5 = this.holder.countdownNumView;
            // The number gives way to the close icon.
            textView5.setVisibility(View.GONE);
            ImageView imageView = this.holder.closeIconView;
            imageView.setVisibility(View.VISIBLE);
            // Both the task and its Timer are stopped, so no tick runs after zero.
            this.holder.cancel();
            this.holder.timerRef.element.cancel();
        }
    }
}
