/*
 * Runnable that starts a clock-in through SportStartCallback, with the same steps as the point
 * success path: it sets status to 1, resets timeSlot to intervalSeconds, refreshes the button and
 * starts the countdown.
 */
package app.ui.action;

import android.widget.TextView;

import ads.mediation.TextViewUtils;

import com.jalrarix.walke.view.activity.SportActivity;

/**
 * 更新打卡状态并开始倒计时
 */
public final class SportStartTask
        implements Runnable {
    public final SportStartCallback holder;

    public SportStartTask(SportStartCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.activity.clockIn.status = 1;
        this.holder.activity.clockIn.timeSlot = this.holder.activity.clockIn.intervalSeconds;
        TextViewUtils.updateButtonText((TextView) this.holder.activity.buttonRef.element);

        // holder.activity is a SportPointClickListener, whose own activity field is the
        // SportActivity.
        SportPointClickListener current = this.holder.activity;
        SportActivity.callStartCountdown(current.activity, current.clockIn, (TextView) current.buttonRef.element);
    }

}
