/*
 * Click listener that closes the sport record screen by finishing its activity; the clicked view
 * is ignored, so any close control can use it.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.SportRecordActivity;

public final class SportRecordCloseListener implements View.OnClickListener {
    public final SportRecordActivity activity;

    public SportRecordCloseListener(SportRecordActivity sportRecordActivity) {
        this.activity = sportRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
