/*
 * Runs as a Runnable that posts itself again. Each run lowers the shared counter by one and
 * redraws the label, then either reposts after a second or fires onTimeOut.
 */
package app.ad.browser;

import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.view.FoxNewShView;

/**
 * Counts the skip button down once per second and reports a timeout when it runs out.
 */
public class CountdownTask implements Runnable {
    public final NewShImageCallback owner;

    /**
     * A one-element array, so NewShImageCallback and this task share one mutable counter; the
     * caller sets its starting value.
     */
    public final int[] countdownSeconds;

    public CountdownTask(NewShImageCallback newShImageCallback, int[] countdownSeconds) {
        this.owner = newShImageCallback;
        this.countdownSeconds = countdownSeconds;
    }

    @Override
    public void run() {
        int[] seconds = this.countdownSeconds;
        seconds[0] = seconds[0] - 1;
        if (FoxNewShView.ā(this.owner.newShView) != null) {
            FoxNewShView.ā(this.owner.newShView).setText(this.countdownSeconds[0] + " 跳过");
        }
        // Example: starting at 3, the runs show 2, 1, then 0, and at 0 onTimeOut fires. It also
        // fires early when Ā returns no handler, because the else branch catches that case.
        if (this.countdownSeconds[0] > 0 && FoxNewShView.Ā(this.owner.newShView) != null) {
            FoxNewShView.Ā(this.owner.newShView).postDelayed(this, 1000);
        } else if (FoxNewShView.oĀ00000o(this.owner.newShView) != null) {
            FoxNewShView.oĀ00000o(this.owner.newShView).onTimeOut();
            FoxBaseLogUtils.d("FoxNewShView——>onTimeOut");
        }
    }
}
