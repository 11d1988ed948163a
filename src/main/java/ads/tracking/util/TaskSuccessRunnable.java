/*
 * Passes a stored result to a task's onSuccess on whichever thread runs this. Unlike
 * TaskResultDoneRunnable, it does not call onDone afterwards.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class TaskSuccessRunnable implements Runnable {
    public final FoxBaseThreadUtils.Task task;
    public final Object result;

    public TaskSuccessRunnable(FoxBaseThreadUtils.Task task, Object result) {
        this.task = task;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.onSuccess(this.result);
    }
}
