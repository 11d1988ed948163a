/*
 * Runnable that delivers a captured Throwable to a FoxBaseThreadUtils.Task, calling onFail before
 * onDone on whichever thread runs it; if onFail throws, onDone is skipped.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

/**
 * 依次调用任务的 onFail 回调和 onDone 回调。
 */
public class TaskFailureNotifier implements Runnable {
    public final FoxBaseThreadUtils.Task task;
    public final Throwable error;

    public TaskFailureNotifier(FoxBaseThreadUtils.Task task, Throwable throwable) {
        this.task = task;
        this.error = throwable;
    }

    @Override
    public void run() {
        task.onFail(this.error);
        task.onDone();
    }
}
