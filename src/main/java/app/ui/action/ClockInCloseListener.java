/*
 * Close handler for the clock-in popup: it dismisses the activity's pop dialog when one exists,
 * then runs the activity's close-popup insert-ad step.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

import com.jalrarix.walke.view.activity.ClockInActivity;

/**
 * 签到弹窗关闭
 */
public final class ClockInCloseListener
        implements View.OnClickListener {

    public final ClockInActivity activity;

    public ClockInCloseListener(ClockInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = ClockInActivity.getPopDialog(this.activity);
        // With no dialog, dismissal is skipped, but closePopShowInsertAd still runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.closePopShowInsertAd();
    }

}
