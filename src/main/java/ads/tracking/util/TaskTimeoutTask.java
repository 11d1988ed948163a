/*
 * Timer task that times out a task still in progress when it fires. A task already done, or one
 * with no listener, is left alone. Otherwise timeout is applied to the task before the listener is
 * told.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

import java.util.TimerTask;

public class TaskTimeoutTask extends TimerTask {
    public final FoxBaseThreadUtils.Task task;
    public final FoxBaseThreadUtils.Task.OnTimeoutListener listener;

    public TaskTimeoutTask(FoxBaseThreadUtils.Task task, FoxBaseThreadUtils.Task.OnTimeoutListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!this.task.isDone() && this.listener != null) {
            this.task.timeout();
            this.listener.onTimeout();
        }
    }
}
