/*
 * Delayed task that passes the controller's prize to the activity's reward dialog; the prize is
 * read when the task runs, not when it was posted.
 */
package app.ui.action;

import app.sign.model.DailyDoublePoint;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/** Displays scratch prize result. */
public final class GuaGuaLoadRunnable implements Runnable {

    /** Holder controller. */
    public final GuaGuaController holder;

    public GuaGuaLoadRunnable(GuaGuaController holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        GuaGuaController holder = this.holder;
        GuaGuaActivity activity = holder.activity;
        DailyDoublePoint prize = holder.getPrize();
        activity.showRewardDialog(prize);
    }
}
