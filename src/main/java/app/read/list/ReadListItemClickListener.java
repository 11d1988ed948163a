/*
 * Decides what a tap on a read-list row does from the bean's status and mode. Status 0 with mode 0
 * records an analytics event, opens ReadDetailActivity and reports the click. Status 0 with any
 * other mode opens a HotWordDialog, and status 1 claims the task's award. Any other status does
 * nothing.
 */
package app.read.list;

import app.read.award.AwardClaimer;
import app.read.report.ReadClickReporter;

import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.module.main.ReadDetailActivity;
import com.garvetix.read.module.main.ReadListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadListItemClickListener implements ReadListAdapter.OnItemClickListener {
    public final ReadListActivity activity;

    public ReadListItemClickListener(ReadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        List<ReadBean> displayList = ReadListActivity.getDisplayList(activity);
        // The position indexes the activity's display list, so it must match the list the adapter
        // is showing.
        ReadBean bean = displayList.get(position);

        int adStage = bean.status;
        int taskStage = bean.mode;

        if (adStage == 0) {
            if (taskStage == 0) {
                String event = "r_click_read_item";
                Map<String, String> params = new HashMap<>();
                params.put("task_id", bean.task_id);
                activity.recordEventWithParams(event, params);

                ReadDetailActivity.start(activity, bean);
                ReadClickReporter.getInstance().reportItemClick("click", bean.task_id, "read_list");
            } else {
                HotWordDialog.showDialog(activity, bean, new HotWordDialogCallback(this, bean));
            }
        } else if (adStage == 1) {
            // The claim result is handled by ReadListCallback, which receives this listener and
            // the tapped bean.
            AwardClaimer.claimAward(bean.task_id, new ReadListCallback(this, bean));
        }
    }
}
