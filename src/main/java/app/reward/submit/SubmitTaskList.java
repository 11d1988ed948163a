package app.reward.submit;

import com.tmsdk.module.coin.CoinTask;
import com.tz.sdk.coral.task.RewardTask;

import java.util.ArrayList;

/**
 * The coin tasks submitted together for one reward task: the task itself, then the earlier tasks
 * of its type that were done but not yet submitted.
 */
public class SubmitTaskList extends ArrayList<CoinTask> {
    public SubmitTaskList(RewardTask task) {
        super();
        if (task != null) {
            add(RewardTask.getCoinTask(task));
            addAll(RewardTask.getExtraCoinTasks(task));
        }
    }
}
