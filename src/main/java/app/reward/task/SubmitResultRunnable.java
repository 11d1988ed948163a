/*
 * Delivers the outcome of a batch submit to the listener. On a non-zero code it clears the
 * request's started flag so submitTask can run again, logs a RewardTaskError and calls
 * onTaskSubmitFailed. On zero it wraps each returned SubmitResultItem with the request's task into
 * a TaskResult. It then reports Submit_Success for the ad and passes the list to
 * onTaskSubmitSuccess.
 */
package app.reward.task;

import com.tmsdk.module.coin.SubmitResultItem;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.LogUtil;

import java.util.ArrayList;

public class SubmitResultRunnable implements Runnable {

    public final SubmitTaskRunnable request;
    public final int errorCode;
    public final ArrayList<SubmitResultItem> results;

    public SubmitResultRunnable(SubmitTaskRunnable request, int errorCode, ArrayList<SubmitResultItem> results) {
        this.request = request;
        this.errorCode = errorCode;
        this.results = results;
    }

    @Override
    public void run() {
        if (errorCode != 0) {
            // allow the task to be submitted again after a failure
            RewardTaskRequest.setStarted(request.worker, false);
            ADError error = new RewardTaskError(errorCode);
            LogUtil.error("TZSDK_TaskRequest_submit", "submit task failed: " + error.toString(), false);
            CoralADListener listener = request.listener;
            if (listener != null) {
                listener.onTaskSubmitFailed(request.worker.rewardTask, error);
            }
        } else {
            final ArrayList<TaskResult> tr = new ArrayList<>();
            // Results keep the order in which SubmitBatchTask returned the items, and an empty
            // list still counts as success.
            for (SubmitResultItem srt : results) {
                TaskResult result = new TaskResult(request.worker.rewardTask, srt);
                tr.add(result);
            }
            LogUtil.debug("TZSDK_TaskRequest_submit", "submit task success: " + tr.toString(), false);
            ReporterEngine.get().onAdEvent(ADEvent.Submit_Success, request.ad);
            CoralADListener listener = request.listener;
            if (listener != null) {
                listener.onTaskSubmitSuccess(tr);
            }
        }
    }
}
