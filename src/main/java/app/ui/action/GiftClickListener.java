/*
 * Click listener for one RemoveRedActivity item: it forwards the tap to onStormItemClick only when
 * the item's index equals the application's launch count.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.view.activity.RemoveRedActivity;

/**
 * GiftClickListener：只有当前可领取的那一项被点击时才交给 RemoveRedActivity 处理。
 */
public final class GiftClickListener implements View.OnClickListener {
    public final RemoveRedActivity activity;
    public final int index;

    @Override
    public void onClick(View view) {
        // Example: with a launch count of 2, only index 2 reacts; all other items ignore taps.
        if (this.index == MyApplication.instance.getLaunchCount()) {
            this.activity.onStormItemClick(this.index);
        }

    }

    public GiftClickListener(RemoveRedActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
