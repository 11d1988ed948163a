/*
 * Timer task that posts a TimerUpdateTask, built from itself, to the UI thread; any run while the
 * fragment has no activity is skipped.
 */
package app.dialog.listeners;

import android.app.Activity;

import java.util.TimerTask;

/**
 * UI更新定时任务
 */
public final class UiPostTimerTask extends TimerTask {

    public final MainFragment fragment;

    public UiPostTimerTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TimerUpdateTask(this));
        }
    }

}
