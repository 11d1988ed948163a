/*
 * Runnable that lowers a sports clock-in task's timeSlot by one and has the fragment redraw that
 * task in the given TextView.
 */
package app.dialog.listeners;

import android.widget.TextView;

import app.sign.model.SignInInfo;

public final class ProgressTickRunnable implements Runnable {

    public final ObveVioFragment owner;

    public final SignInInfo.SportsClockIn task;

    public final TextView view;

    public ProgressTickRunnable(ObveVioFragment owner, SignInInfo.SportsClockIn task, TextView view) {
        this.owner = owner;
        this.task = task;
        this.view = view;
    }

    @Override
    public final void run() {
        SignInInfo.SportsClockIn sportTask = this.task;
        // This changes the shared task object in place, so updateSportsClock sees the lowered
        // value.
        sportTask.timeSlot--;
        this.owner.updateSportsClock(sportTask, this.view);
    }
}
