/*
 * Reacts to the rewarded video on the scratch-card screen: a finished video requests the groups
 * list with empty parameters and hands the result to GuaGuaCountCallback, or errors to
 * NetworkErrorHandler. Closing the video marks the activity for refresh, shows the countdown tip,
 * and clears the remaining count and time slot of today's task state.
 */
package app.ui.action;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.walke.view.activity.GuaGuaActivity;

import java.util.HashMap;

import app.ad.callback.VideoAdCallback;
import app.sign.model.TodayTaskState;
import app.data.repository.GroupRepository;
import kotlin.jvm.internal.Intrinsics;

public final class GuaGuaVideoCallback implements VideoAdCallback {
    public final GuaGuaTouchListener outer;

    public GuaGuaVideoCallback(GuaGuaTouchListener guaGuaTouchListener) {
        this.outer = guaGuaTouchListener;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoComplete() {
        GroupRepository.INSTANCE.getGroups(new HashMap()).subscribe(new GuaGuaCountCallback(this), new NetworkErrorHandler(this));
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoClose() {
        this.outer.activity.setNeedRefresh(true);
        TextView tvTip = this.outer.activity.getTvCountDown();
        if (tvTip != null) {
            tvTip.setText("看视频得3张刮刮卡");
        }
        RelativeLayout rlTip = this.outer.activity.getRlCountDown();
        if (rlTip != null) {
            rlTip.setVisibility(View.VISIBLE);
        }
        // Today's task state must be non-null here; if either read returns null, throwNpe raises a
        // NullPointerException after the tip has already been updated.
        TodayTaskState todayTask = this.outer.activity.getTodayTaskState();
        if (todayTask != null) {
            todayTask.remainNumber = 0;
            TodayTaskState todayTask2 = this.outer.activity.getTodayTaskState();
            if (todayTask2 != null) {
                todayTask2.timeSlot = 0;
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override // app.ad.callback.VideoAdCallback
    public void onVideoStart() {
    }
}
