/*
 * Delivers a task's cancellation as one Runnable: onCancel runs first and onDone always follows
 * it.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class TaskCancelRunnable implements Runnable {
    public final FoxBaseThreadUtils.Task task;

    public TaskCancelRunnable(FoxBaseThreadUtils.Task task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.onCancel();
        this.task.onDone();
    }
}
