/*
 * Click listener that finishes the GuaGuaActivity it was built with, closing the scratch-card
 * screen on tap.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

/**
 * GuaCloseClickListener：点击后关闭 GuaGuaActivity。
 */
public final class GuaCloseClickListener implements View.OnClickListener {
    public final GuaGuaActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public GuaCloseClickListener(GuaGuaActivity activity) {
        this.activity = activity;
    }
}
