// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
// Each task type offers one new task (status 1) with 100 coins; submitting a task always succeeds
// and pays its coins. No server is contacted.
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CoinManager {
    static final int STATUS_NEW = 1;
    static final int TASK_COINS = 100;

    public int GetTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, Coin coin, ArrayList<CoinTaskType> result) {
        if (info == null || taskTypes == null || result == null) {
            return 2001;
        }
        for (Integer type : taskTypes) {
            CoinTaskType taskType = new CoinTaskType();
            taskType.task_type = type;
            CoinTask task = new CoinTask();
            task.task_type = type;
            task.task_status = STATUS_NEW;
            task.coin_num = TASK_COINS;
            task.order_id = UUID.randomUUID().toString();
            taskType.coinTasks.add(task);
            result.add(taskType);
        }
        return 0;
    }

    public int SubmitBatchTask(CoinRequestInfo info, List<CoinTask> tasks, Coin coin, ArrayList<SubmitResultItem> results) {
        if (info == null || tasks == null || results == null) {
            return 2001;
        }
        for (CoinTask task : tasks) {
            SubmitResultItem item = new SubmitResultItem();
            item.errorCode = 0;
            item.coinNum = task.coin_num;
            item.orderId = task.order_id;
            results.add(item);
            if (coin != null) {
                coin.num += task.coin_num;
            }
        }
        return 0;
    }
}
