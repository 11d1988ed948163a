/*
 * Handles the server reply that follows the video by resetting the activity's GuaView first. Then,
 * only for code "200" with data, it updates the activity's TodayTaskState with the new remaining
 * count, zeroes its time slot and clears todayComplete. Finally it rewrites the remaining-count
 * label and restarts the countdown.
 */
package app.ui.action;

import android.widget.TextView;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.GuaGuaActivity;
import com.jalrarix.walke.view.weight.GuaView;

import app.sign.model.TodayTaskState;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class GuaGuaCountCallback<T> implements Action1<BaseDataBean<TodayTaskState>> {
    public final GuaGuaVideoCallback outer;

    public GuaGuaCountCallback(GuaGuaVideoCallback GuaGuaVideoCallback) {
        this.outer = GuaGuaVideoCallback;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<TodayTaskState> baseDataBean) {
        // The reset comes before the code check, so a null or failed reply still leaves the view
        // reset.
        GuaView guaView = this.outer.outer.activity.getGuaView();
        if (guaView != null) {
            guaView.reset();
        }
        // A null reply, any other code, or missing data changes nothing beyond that reset.
        if ((baseDataBean != null ? Intrinsics.areEqual(baseDataBean.code, "200") : false) && baseDataBean.data != null) {
            TodayTaskState todayTask = this.outer.outer.activity.getTodayTaskState();
            if (todayTask != null) {
                // Each field is written through a fresh getter call and skipped if the state is
                // null.
                todayTask.remainNumber = baseDataBean.data.remainNumber;
            }
            TodayTaskState todayTask2 = this.outer.outer.activity.getTodayTaskState();
            if (todayTask2 != null) {
                todayTask2.timeSlot = 0;
            }
            TodayTaskState todayTask3 = this.outer.outer.activity.getTodayTaskState();
            if (todayTask3 != null) {
                todayTask3.todayComplete = false;
            }
            TextView tvRemain = this.outer.outer.activity.getTvNum();
            if (tvRemain != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("今日剩余刮刮卡数：");
                TodayTaskState todayTask4 = this.outer.outer.activity.getTodayTaskState();
                // For remainNumber 3 the label ends in "3"; a null task state makes it end in
                // "null".
                sb.append(String.valueOf(todayTask4 != null ? Integer.valueOf(todayTask4.remainNumber) : null));
                tvRemain.setText(sb.toString());
            }
            this.outer.outer.activity.updateCountDown();
        }
    }
}
