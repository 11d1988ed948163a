/*
 * Captures a fragment, one daily task and its button TextView so that the fragment's
 * updateTaskButton call can be handed off as a Runnable; run() makes exactly that call with the
 * captured values.
 */
package app.dialog.listeners;

import android.widget.TextView;

import app.sign.model.SignInInfo;

public final class ResultRunnable implements Runnable {
    public final ObveVioFragment fragment;
    public final SignInInfo.DailyTask data;
    public final TextView textView;

    public ResultRunnable(ObveVioFragment obveVioFragment, SignInInfo.DailyTask dailyTask, TextView textView) {
        this.fragment = obveVioFragment;
        this.data = dailyTask;
        this.textView = textView;
    }

    @Override
    public final void run() {
        this.fragment.updateTaskButton(this.data, this.textView);
    }
}
