/*
 * Finishes the held clock-in activity when the view it is registered on is clicked; the view
 * argument is ignored.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.ClockInActivity;

/** Closes clock-in page. */
public final class ClockInCloseListener2 implements View.OnClickListener {

    /** Holder activity. */
    public final ClockInActivity activity;

    public ClockInCloseListener2(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
