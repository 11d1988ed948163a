/*
 * Updates a daily task button from a double point result. When access is 1, the task is marked
 * ready with progress 1, the button pulses on a red claim background and the reward dialog opens;
 * ShareConfigUpdater syncs the balances when that dialog is done. Any other access value resets
 * progress to 0, stops the animation and restores the green invite button.
 */
package app.dialog.listeners;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation.TextViewUtils;
import app.sign.model.DoublePointDetail;
import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

public final class TaskButtonUpdater implements ObveVioFragment.ResultCallback {
    public final RewardClickListener host;

    public TaskButtonUpdater(RewardClickListener obveVioHolder) {
        this.host = obveVioHolder;
    }

    @Override // app.dialog.listeners.ObveVioFragment.ResultCallback
    public void onResult(@NotNull DoublePointDetail doublePointDetail) {
        Intrinsics.checkNotNullParameter(doublePointDetail, "getGoldBean");
        // Only the exact value 1 counts as granted; 0, 2 or any other value takes the reset path
        // below.
        if (doublePointDetail.access == 1) {
            TextViewUtils.startScaleAnimation((TextView) this.host.secondRef.element);
            RewardClickListener obveVioHolder = this.host;
            obveVioHolder.dailyTask.progress = 1;
            TextView textView = (TextView) obveVioHolder.secondRef.element;
            Intrinsics.checkNotNullExpressionValue(textView, "tv_task_button");
            textView.setText("立即领取");
            ((TextView) this.host.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_red_button);
            this.host.fragment.showRewardDialog(doublePointDetail, false, "", new ShareConfigUpdater(this));
            return;
        }
        RewardClickListener obveVioHolder2 = this.host;
        obveVioHolder2.dailyTask.progress = 0;
        // The animation is stopped before the button is relabeled, so a button still pulsing from
        // an earlier granted result stops.
        TextViewUtils.stopAnimation((TextView) obveVioHolder2.secondRef.element);
        TextView textView2 = (TextView) this.host.secondRef.element;
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_task_button");
        textView2.setText("去邀请");
        ((TextView) this.host.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
    }
}
