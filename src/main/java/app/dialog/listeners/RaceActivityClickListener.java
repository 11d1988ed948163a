/*
 * Opens RaceActivity on click. It uses the fragment's lastGoldSteps value as the time of the last
 * accepted click, so repeated taps can be dropped.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.RaceActivity;

/**
 * 比赛页面入口点击监听器
 * 点击后跳转到 RaceActivity，1 秒内重复点击忽略
 */
public final class RaceActivityClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    public RaceActivityClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        Context context = fragment.getContext();
        if (context != null) {
            // Drops clicks under 1000 ms after the last accepted one without updating it; e.g.
            // last 5000, then 5800 is dropped and 6000 opens the page.
            if (currentTime - fragment.getLastGoldSteps() < 1000) {
                return;
            }
            fragment.setLastGoldSteps(currentTime);
            Intent intent = new Intent(context, RaceActivity.class);
            fragment.startActivity(intent);
        }
    }

}
