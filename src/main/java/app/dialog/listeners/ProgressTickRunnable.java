package app.dialog.listeners;

import android.widget.TextView;

import app.sign.model.SignInfo;

public final class ProgressTickRunnable implements Runnable {

    public final ObveVioFragment owner;

    public final SignInfo.SportsClockIn task;

    public final TextView view;

    public ProgressTickRunnable(ObveVioFragment owner, SignInfo.SportsClockIn task, TextView view) {
        this.owner = owner;
        this.task = task;
        this.view = view;
    }

    @Override
    public final void run() {
        SignInfo.SportsClockIn sportTask = this.task;
        // Each run takes one from timeSlot before redrawing; this runnable sets no lower bound.
        sportTask.timeSlot--;
        ObveVioFragment.updateSportsClock(this.owner, sportTask, this.view);
    }
}
