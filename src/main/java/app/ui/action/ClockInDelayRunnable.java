/*
 * Runnable that calls the clock-in activity's static delay routine for the activity held by the
 * given error callback, each time it is run.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.ClockInActivity;

/** Executes clock-in delay callback. */
public final class ClockInDelayRunnable implements Runnable {

    /** Holder embedded presenter. */
    public final ClockInErrorCallback host;

    public ClockInDelayRunnable(ClockInErrorCallback host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ClockInActivity.runClockInDelay(this.host.activity);
    }
}
