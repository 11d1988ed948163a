/*
 * Click listener that finishes the MainActivity it was built with, closing that screen on tap.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.MainActivity;

/**
 * MainCloseClickListener：点击后关闭 MainActivity。
 */
public final class MainCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public MainCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
