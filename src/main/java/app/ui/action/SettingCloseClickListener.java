/*
 * Click listener that finishes the SettingActivity it was built with, closing the settings screen
 * on tap.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.SettingActivity;

/**
 * SettingCloseClickListener：点击后关闭 SettingActivity。
 */
public final class SettingCloseClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public SettingCloseClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
