/*
 * Runs on the java.util.Timer thread, so each tick hands its work to the UI thread by passing a
 * RaceCountdownRunnable to runOnUiThread.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.TimerTask;

public final class RaceTimerTask extends TimerTask {
    public final RaceActivity activity;

    public RaceTimerTask(RaceActivity raceActivity) {
        this.activity = raceActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(new RaceCountdownRunnable(this));
    }
}
