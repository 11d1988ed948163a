/*
 * Runs one countdown tick on the clock-in screen: it writes the formatted remaining time with a
 * label picked by clock-in type, then counts the shared timeSlot down by one.
 */
package app.ui.action;

import android.widget.TextView;

import com.jalrarix.walke.R;
import com.jalrarix.walke.view.activity.ClockInActivity;

public final class CountdownPostRunnable implements Runnable {
    public final ClockInCountdownTask state;

    public CountdownPostRunnable(ClockInCountdownTask countdownTask3) {
        state = countdownTask3;
    }

    @Override
    public final void run() {
        if (state.data.currentClockInType == 2) {
            TextView tv_button_des = (TextView) state.activity.findViewById(R.id.tv_button_des);
            tv_button_des.setText("距离早起打卡 " + ClockInActivity.formatCountdown(state.activity, state.data.timeSlot));
        } else {
            TextView tv_button_des2 = (TextView) state.activity.findViewById(R.id.tv_button_des);
            tv_button_des2.setText("距离早睡打卡 " + ClockInActivity.formatCountdown(state.activity, state.data.timeSlot));
        }

        state.data.timeSlot--;
        // The label shows the value before the decrement, so a slot of 0 is still shown once; the
        // next step to -1 ends the slot and reloads the status.
        if (state.data.timeSlot < 0) {
            ClockInActivity.onTimeSlotEnded(state.activity);
            ClockInActivity.refreshClockInStatus(state.activity);
        }
    }
}
