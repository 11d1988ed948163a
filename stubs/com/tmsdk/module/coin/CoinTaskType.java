// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
package com.tmsdk.module.coin;

import java.util.ArrayList;

public class CoinTaskType {
    public int task_type;
    public ArrayList<CoinTask> coinTasks = new ArrayList<>();
}
