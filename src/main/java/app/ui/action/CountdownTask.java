/*
 * Timer task that on each tick advances the GuaGuaActivity count-down and then decrements
 * TodayTaskState.timeSlot, only while a state exists, today's task is unfinished and timeSlot is
 * not negative.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

import app.sign.model.TodayTaskState;

import java.util.TimerTask;

/**
 * CountdownTask：今日任务未完成且剩余时间不小于 0 时，推进一次倒计时并减少剩余时间。
 */
public final class CountdownTask extends TimerTask {
    public final GuaGuaActivity activity;

    @Override
    public void run() {
        if (this.activity.getTodayTaskState() != null) {
            TodayTaskState task = this.activity.getTodayTaskState();

            if (!task.todayComplete) {
                TodayTaskState current = this.activity.getTodayTaskState();

                // At timeSlot 0 one more update runs and the value drops to -1; later ticks then
                // do nothing.
                if (current.timeSlot >= 0) {
                    this.activity.updateCountDown();
                    current = this.activity.getTodayTaskState();

                    --current.timeSlot;
                }
            }

        }
    }

    public CountdownTask(GuaGuaActivity activity) {
        this.activity = activity;
    }
}
