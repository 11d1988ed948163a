/*
 * Runs on the UI thread, posted by RewardTaskRequest.submitTask, to call the listener's
 * beforeSubmitTask hook with the task and the ad as given, then releases the latch the submitting
 * thread waits on.
 */
package app.reward.task;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;

import java.util.concurrent.CountDownLatch;

public class BeforeSubmitRunnable implements Runnable{


    public final RewardTaskRequest worker;
    public final CoralADListener listener;
    public final CoralAD ad;
    public final CountDownLatch latch;

    public BeforeSubmitRunnable(RewardTaskRequest request, CoralADListener listener, CoralAD ad, CountDownLatch latch) {
        this.worker = request;
        this.listener = listener;
        this.ad = ad;
        this.latch = latch;
    }

    @Override
    public void run() {
        if(this.listener !=  null){
            listener.beforeSubmitTask(worker.rewardTask,ad);
        }
        // The latch is counted down even when there is no listener, or submitTask would block
        // forever in latch.await().
        latch.countDown();
    }
}
