/*
 * Success handler for the sport point request. On code "200" it marks the clock-in as started,
 * resets its time slot, refreshes the button text and starts the activity's countdown.
 */
package app.ui.action;

import android.widget.TextView;

import ads.mediation.TextViewUtils;

import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.SportActivity;

import java.util.Objects;

import rx.functions.Action1;

public final class SportPointSuccessAction<T>
        implements Action1<BaseDataBean<String>> {

    public final SportPointClickListener holder;

    public SportPointSuccessAction(SportPointClickListener outer) {
        super();
        this.holder = outer;
    }

    @Override
    public final void call(BaseDataBean<String> it) {
        // Any other code leaves status, time slot and button unchanged.
        if (!Objects.equals(it.code, "200")) {
            return;
        }

        this.holder.clockIn.status = 1;
        // The countdown restarts from the full interval; for example, with intervalSeconds 600,
        // timeSlot becomes 600.
        this.holder.clockIn.timeSlot = this.holder.clockIn.intervalSeconds;
        TextViewUtils.updateButtonText((TextView) this.holder.buttonRef.element);

        SportPointClickListener current = this.holder;
        SportActivity.callStartCountdown(current.activity, current.clockIn, (TextView) current.buttonRef.element);
    }
}
