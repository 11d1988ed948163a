/*
 * Each Timer tick only submits the task to the executor, so a slow task body never holds up the
 * Timer thread or its other scheduled tasks.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

/**
 * Custom TimerTask that runs Runnable on a given Executor
 */
public final class ExecutorTimerTask extends TimerTask {
    public final ExecutorService executor;
    public final FoxBaseThreadUtils.Task task;

    public ExecutorTimerTask(ExecutorService executor, FoxBaseThreadUtils.Task task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        executor.execute(task);
    }
}
