/*
 * Runs on a worker thread, started by RewardTaskRequest.submitTask, to send the chosen reward task
 * in one batch through the coin manager. It takes the credentials from the task, wraps the task in
 * a SubmitTaskList and reports a Submit event for the ad. It then hands the returned code and
 * result items to SubmitResultRunnable through the request's onAsyncResult.
 */
package app.reward.task;

import android.content.Context;
import android.text.TextUtils;

import com.tmsdk.module.coin.Coin;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinRequestInfo;
import com.tmsdk.module.coin.ManagerCreator;
import com.tmsdk.module.coin.SubmitResultItem;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.report.ReporterEngine;
import com.tz.sdk.core.utils.DeviceUtil;
import com.tz.sdk.core.utils.LogUtil;

import app.reward.submit.SubmitTaskList;

import java.util.ArrayList;

public class SubmitTaskRunnable implements Runnable{

    public final RewardTaskRequest worker;
    public final Context context;
    public final CoralADListener listener;
    public final CoralAD ad;

    public SubmitTaskRunnable(RewardTaskRequest request, Context context, CoralAD ad, CoralADListener listener) {
        this.worker = request;
        this.context = context;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        CoinRequestInfo info = new CoinRequestInfo();

        // A device id fills an empty account id on the request, but the credentials sent are read
        // from rewardTask, which copied them in RewardTaskRequest.run.
        if (TextUtils.isEmpty(worker.accountId)) {
            worker.accountId = DeviceUtil.getDeviceId(context);
        }
        info.accountId = worker.rewardTask.getAccountId();
        info.loginKey = worker.rewardTask.getLoginKey();
        Coin c = new Coin();
        ArrayList<SubmitResultItem> results = new ArrayList<>();
        SubmitTaskList submitTasks = new SubmitTaskList(worker.rewardTask);
        LogUtil.debug("TZSDK_TaskRequest_submit", "submit task: " + worker.rewardTask.toString(), false);
        ReporterEngine.get().onAdEvent(ADEvent.Submit, ad);
        // The manager is fetched again here rather than taken from the request, and
        // SubmitBatchTask fills c and results as output arguments.
        int errorCode = ManagerCreator.getManager(CoinManager.class).SubmitBatchTask(info, submitTasks, c, results);
        worker.onAsyncResult(new SubmitResultRunnable(this, errorCode, results),false);
    }
}
