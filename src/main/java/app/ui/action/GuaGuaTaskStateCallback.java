/*
 * Hands the day's task state from a response to the GuaGuaActivity, storing it first and then
 * asking the activity to update its countdown.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.GuaGuaActivity;

import app.sign.model.TodayTaskState;
import rx.functions.Action1;

public final class GuaGuaTaskStateCallback<T> implements Action1<BaseDataBean<TodayTaskState>> {
    public final GuaGuaActivity guaGuaActivity;

    public GuaGuaTaskStateCallback(GuaGuaActivity activity) {
        guaGuaActivity = activity;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<TodayTaskState> todayTaskState) {
        // A null response or missing data is passed on as null rather than skipped, so both
        // activity calls still run.
        TodayTaskState result = (todayTaskState == null ? null : todayTaskState.data);
        this.guaGuaActivity.setTodayTaskState(result);
        this.guaGuaActivity.updateCountDown();
    }
}
