/*
 * Close button handler for the race screen that finishes the RaceActivity it was created with.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.RaceActivity;

/**
 * 红包赛点击关闭按钮
 */
public final class RaceCloseClickListener2 implements View.OnClickListener {

    public final RaceActivity activity;

    public RaceCloseClickListener2(RaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
