/*
 * Timer task that detects a change of calendar day for the scratch-card screen. It compares the
 * formatted current date with the one the activity holds, then records the new value and asks the
 * activity to reload its data.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

public final class DateCheckTask extends TimerTask {
    public final GuaGuaActivity activity;
    public final SimpleDateFormat format;

    public DateCheckTask(GuaGuaActivity activity, SimpleDateFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void run() {
        // The comparison is on the formatted string, so what counts as a new value depends
        // entirely on the format's pattern.
        String currentDate = this.format.format(new Date());
        // A new day has started: store it and reset the daily state
        if (!currentDate.equals(this.activity.getCurrentDate())) {
            this.activity.setCurrentDate(currentDate);
            this.activity.requestData();
        }

    }
}
