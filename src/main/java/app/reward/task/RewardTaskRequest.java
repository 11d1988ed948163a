/*
 * Pulls reward tasks of one type for an account from the coin manager and picks the first task in
 * NEW status as the one to work on. Tasks already in SUBMIT status ride along in that task's extra
 * list. The outcome reaches the listener through onSyncResult, as TaskAvailableRunnable or
 * TaskNotAvailableRunnable. Later, submitTask starts submission at most once while started is set.
 * It calls beforeSubmitTask on the UI thread, waiting for it when called elsewhere, then runs
 * SubmitTaskRunnable on a worker thread.
 */
package app.reward.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.CoinTask;
import com.tmsdk.module.coin.CoinTaskType;
import com.tmsdk.module.coin.ManagerCreator;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.loader.BaseWorker;
import com.tz.sdk.core.loader.IADLoaderListener;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.thread.ThreadUtil;

import app.ad.coral.AdRequest;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

final public class RewardTaskRequest extends BaseWorker<RewardTaskRequest, CoralADListener> {

    public int taskType;
    /**
     * Set from the listener's onTaskNotAvailable answer, and when false doNext skips the next
     * worker.
     */
    public boolean shouldContinue = true;
    /**
     * Blocks repeat calls to submitTask, and SubmitResultRunnable resets it to false after a
     * failed submit so the task can be submitted again.
     */
    public boolean started = false;
    public String accountId;
    public String loginKey;
    public CoinManager coinManager = ManagerCreator.getManager(CoinManager.class);
    public RewardTask rewardTask;

    @Override
    public void run() {
        // The manager is fetched when the object is created, so a null here ends the pull with
        // error -555 before any request.
        if (coinManager == null) {
            reportTaskError(-555);
            return;
        }

        CoinRequestInfo info = new CoinRequestInfo();
        info.accountId = accountId;
        info.loginKey = loginKey;

        ArrayList<CoinTaskType> coinTaskTypes = new ArrayList<>();
        Coin coin = new Coin();
        // Only one task type is requested per pull, which is why only the first entry of
        // coinTaskTypes is read below.
        ArrayList<Integer> taskTypeList = new ArrayList<Integer>() {{
            add(taskType);
        }};

        // The login key is masked in the log, which shows only whether it is null.
        LogUtil.debug("TZSDK_TaskRequest_GetTasks", String.format("pull tasks: %s, accountId = %s, loginKey = %s", taskTypeList.toString(), accountId, loginKey == null ? null : "***"), false);

        // GetTasks fills coin and coinTaskTypes as output arguments, and any non-zero code is
        // reported unchanged with no task chosen.
        int errorCode = coinManager.GetTasks(info, taskTypeList, coin, coinTaskTypes);

        if (errorCode != 0) {
            reportTaskError(errorCode);
            return;
        }

        ArrayList<CoinTask> submitted = new ArrayList<>();
        boolean empty = true;
        // An empty list, a null entry or a null task list skips the loop with empty still true,
        // which ends as error 3102.
        if (0 != coinTaskTypes.size() && null != coinTaskTypes.get(0) && null != coinTaskTypes.get(0).coinTasks && 0 < coinTaskTypes.get(0).coinTasks.size()) {
            for (CoinTask coinTask : coinTaskTypes.get(0).coinTasks) {
                RewardTask task = new RewardTask(coinTask);
                // For statuses [SUBMIT, NEW, NEW], the second task becomes rewardTask, the third
                // is ignored, and the first goes into submitted.
                if (task.getTaskStatus() == RewardTask.TaskStatus.NEW) {
                    // the first new task becomes the one to work on
                    if (empty) {
                        empty = false;
                        rewardTask = task;
                        rewardTask.mSubmitHandler = this;
                    }
                } else if (task.getTaskStatus() == RewardTask.TaskStatus.SUBMIT) {
                    submitted.add(coinTask);
                }
            }
        }

        if (empty) {
            reportTaskError(3102);
            return;
        }

        // The credentials are copied onto the task because SubmitTaskRunnable reads accountId and
        // loginKey from rewardTask, not from this request.
        rewardTask.setAccountId(accountId);
        rewardTask.setLoginKey(loginKey);
        if (0 < submitted.size()) {
            rewardTask.mExtraCoinTasks.addAll(submitted);
        }
        LogUtil.debug("TZSDK_TaskRequest_onGetTaskSuccess", rewardTask.toString(), false);
        onSyncResult(new TaskAvailableRunnable(this, rewardTask), true);
    }

    public static IADLoaderListener getLoaderListener(RewardTaskRequest request) {
        return request.mIADLoaderListener;
    }

    public static int getTaskType(RewardTaskRequest request) {
        return request.taskType;
    }

    public static boolean setShouldContinue(RewardTaskRequest request, boolean shouldContinue) {
        request.shouldContinue = shouldContinue;
        return shouldContinue;
    }

    public static boolean setStarted(RewardTaskRequest request, boolean started) {
        request.started = started;
        return started;
    }

    @Override
    public void doNext() {
        // rewardTask is still null here when run ended in an error, and an AdRequest would be
        // bound to that null.
        if (shouldContinue && mNextWorker != null) {
            if (mNextWorker instanceof AdRequest) {
                ((AdRequest) mNextWorker).bindTask2(rewardTask);
            }
            mNextWorker.run();
        }
    }

    @SuppressLint("DefaultLocale")
    public final void reportTaskError(int errorCode) {
        // Every failure path of run ends here, so the listener hears about it through
        // TaskNotAvailableRunnable, and its answer decides shouldContinue.
        RewardTaskError error = new RewardTaskError(errorCode);

        String msg = String.format("TaskType = %d, %s", taskType, error.toString());
        LogUtil.error("TZSDK_TaskRequest_onGetTaskFailed", msg, false);

        onSyncResult(new TaskNotAvailableRunnable(this, error), true);
    }

    /**
     * Being synchronized, together with the started flag, lets only the first of concurrent calls
     * proceed until a failed submit clears started.
     */
    synchronized public void submitTask(Context context, @Nullable CoralAD ad, final CoralADListener listener) {
        if (started) {
            return;
        }
        started = true;
        // A null ad is replaced by an empty CoralAD for submission and reporting, but
        // beforeSubmitTask still receives the original, possibly null, ad.
        CoralAD submitAd = ad == null ? new CoralAD() : ad;

        // On the main thread the hook is called directly; elsewhere it is posted to mUIHandler,
        // and this thread waits on the latch so the hook finishes before submission starts.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (null != listener) {
                listener.beforeSubmitTask(rewardTask, ad);
            }
        } else {
            // wait until the listener has been called on the UI thread
            CountDownLatch latch = new CountDownLatch(1);
            mUIHandler.post(new BeforeSubmitRunnable(this, listener, ad, latch));
            try {
                // On interrupt the stack trace is printed and submission still proceeds.
                latch.await();
            } catch (InterruptedException x) {
                x.printStackTrace();
            }
        }

        // The network submit runs off the calling thread, and its outcome comes back through
        // SubmitResultRunnable.
        ThreadUtil.doWork(new SubmitTaskRunnable(this, context, submitAd, listener));
    }
}
