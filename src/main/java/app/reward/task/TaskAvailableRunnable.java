package app.reward.task;

import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;

/**
 * Tells the listener a reward task is available; its answer decides whether the ad request that
 * follows goes ahead.
 */
public class TaskAvailableRunnable implements Runnable {
    public final RewardTaskRequest worker;
    public final RewardTask task;

    public TaskAvailableRunnable(RewardTaskRequest worker, RewardTask task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        if (RewardTaskRequest.getLoaderListener(worker) != null) {
            RewardTaskRequest.setShouldContinue(worker,
                    ((CoralADListener) RewardTaskRequest.getLoaderListener(worker)).onTaskAvailable(task));
        }
    }
}
