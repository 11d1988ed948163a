/*
 * Runs one tick of the withdraw countdown. While seconds remain, it writes an "MM:SS" label
 * followed by the "can withdraw after" text on the countdown button and hides the withdraw button.
 * At zero or below, it swaps the buttons and cancels both this task and the activity's timer.
 * Every tick, including the last, decrements the seconds counter stored on the activity.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.WithDrawActivity;

public final class WithDrawCountdownTask implements Runnable {
    public final WithDrawActivity.CountdownTask task;

    public WithDrawCountdownTask(WithDrawActivity.CountdownTask countdownTask) {
        this.task = countdownTask;
    }

    @Override
    public final void run() {
        String minutes;
        String seconds;
        String str;
        if (WithDrawActivity.getCountdownSeconds(this.task.outer) > 0L) {
            // For example, 125 seconds gives minutes "2" and seconds "5", padded below to "02:05".
            minutes = String.valueOf(WithDrawActivity.getCountdownSeconds(this.task.outer) / 60L);
            seconds = String.valueOf(WithDrawActivity.getCountdownSeconds(this.task.outer) % 60L);
            // Only single digits are padded; 100 minutes or more stay three digits long.
            if (minutes.length() == 1) {
                str = "0" + minutes;
            } else {
                str = minutes;
            }
            String str2 = ":";
            if (seconds.length() == 1) {
                str = str + str2 + '0' + seconds;
            } else {
                str = str + str2 + seconds;
            }
            str = str + "后可提现";
            WithDrawActivity.getTvCountdownButton(this.task.outer).setText(str);
            // Only one of the two buttons shows at a time.
            WithDrawActivity.getTvCountdownButton(this.task.outer).setVisibility(View.VISIBLE);
            WithDrawActivity.getTvWithdrawButton(this.task.outer).setVisibility(View.GONE);
        } else {
            WithDrawActivity.getTvCountdownButton(this.task.outer).setVisibility(View.GONE);
            WithDrawActivity.getTvWithdrawButton(this.task.outer).setVisibility(View.VISIBLE);
            // The task and its timer are both cancelled so no later tick runs, but the decrement
            // below still executes once more, taking the count below zero.
            this.task.cancel();
            WithDrawActivity.getCountdownTimer(this.task.outer).cancel();
        }
        WithDrawActivity withDrawActivity = this.task.outer;
        WithDrawActivity.setCountdownSeconds(withDrawActivity, WithDrawActivity.getCountdownSeconds(withDrawActivity) - 1);
    }
}
