/*
 * Timer task that asks the fragment's presenter for tasks again when the formatted current date
 * differs from the stored last start date.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimerTask;

public final class DateChangeTimerTask extends TimerTask {
    public final ObveVioFragment owner;
    public final SimpleDateFormat format;

    public DateChangeTimerTask(ObveVioFragment owner, SimpleDateFormat format) {
        this.owner = owner;
        this.format = format;
    }

    @Override
    public void run() {
        String currentDate = format.format(new Date());
        if (!Intrinsics.areEqual(currentDate, owner.getLastStartDate())) {
            // The new date is stored before the request, so later runs on the same date skip the
            // request even if this one fails.
            owner.setLastStartDate(currentDate);
            owner.getPresenter().requestTask(new HashMap(), owner);
        }
    }
}
