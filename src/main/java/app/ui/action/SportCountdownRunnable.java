/*
 * One tick of a sport clock-in countdown: it lowers the bean's remaining time slot by one and has
 * the activity restart the countdown with the same bean and view.
 */
package app.ui.action;

import android.widget.TextView;

import com.jalrarix.walke.view.activity.SportActivity;

import app.sign.model.SignInInfo;

public final class SportCountdownRunnable implements Runnable {
    public final SportActivity activity;
    public final SignInInfo.SportsClockIn bean;
    public final TextView countdownView;

    public SportCountdownRunnable(SportActivity sportActivity, SignInInfo.SportsClockIn sportsClockIn, TextView textView) {
        this.activity = sportActivity;
        this.bean = sportsClockIn;
        this.countdownView = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SignInInfo.SportsClockIn bean = this.bean;
        // The bean is changed in place, so the activity reads the new value; for example, timeSlot
        // 60 becomes 59 before the next round.
        bean.timeSlot--;
        SportActivity.callStartCountdown(this.activity, bean, this.countdownView);
    }
}
