/*
 * Carries a task-pull error from RewardTaskRequest.reportTaskError to the loader listener, cast to
 * CoralADListener. The return value of onTaskNotAvailable becomes shouldContinue, which decides
 * whether doNext runs the next worker; with no listener, shouldContinue keeps its value.
 */
package app.reward.task;

import com.tz.sdk.coral.callback.CoralADListener;

public class TaskNotAvailableRunnable implements Runnable {

    public final RewardTaskRequest worker;
    public final RewardTaskError error;

    public TaskNotAvailableRunnable(RewardTaskRequest worker, RewardTaskError error) {
        this.worker = worker;
        this.error = error;
    }

    @Override
    public void run() {
        if (RewardTaskRequest.getLoaderListener(worker) != null) {
            // the listener decides whether the worker chain goes on
            RewardTaskRequest.setShouldContinue(worker,
                    ((CoralADListener) RewardTaskRequest.getLoaderListener(worker)).onTaskNotAvailable(worker.taskType, error));
        }
    }
}
