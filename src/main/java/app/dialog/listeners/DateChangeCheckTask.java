/*
 * Timer task that compares today's date string with the fragment's last checked date. On a change
 * it posts a TopTaskReloadRunnable to the UI thread.
 */
package app.dialog.listeners;

import android.app.Activity;

import java.util.TimerTask;

import app.util.DateFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * 日期变化检查任务
 * 当前日期与上次记录的不一致时，在主线程执行更新并记录新日期
 */
public final class DateChangeCheckTask extends TimerTask {

    public final MainFragment fragment;

    public DateChangeCheckTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String currentDate = DateFormatter.Companion.currentDate();
        // Compares today's date with the value in getLastCheckedDate. Only a change triggers the
        // update.
        if (!Intrinsics.areEqual(currentDate, fragment.getLastCheckedDate())) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new TopTaskReloadRunnable(this));
            }
            // Stored even when there is no activity to post to, so the same date change is not
            // acted on again.
            fragment.setLastCheckedDate(currentDate);
        }
    }

}
