package app.dialog.listeners;

import android.widget.TextView;

import KotlinChecks.runtime.internal.NullChecks;
import ads.mediation.TextViewUtils;
import app.sign.model.DoublePointDetail;
import com.csxx.walker.R;

import org.jetbrains.annotations.NotNull;

/**
 * Sets the invite task button from the server result. access 1 shows the claim state; any other
 * value shows the invite state.
 */
public final class TaskButtonUpdater implements ObveVioFragment.ResultCallback {
    public final ObveVioHolder host;

    public TaskButtonUpdater(ObveVioHolder obveVioHolder) {
        this.host = obveVioHolder;
    }

    @Override // app.dialog.listeners.ObveVioFragment.ResultCallback
    public void onResult(@NotNull DoublePointDetail doublePointDetail) {
        NullChecks.checkNotNullParameter(doublePointDetail, "getGoldBean");
        if (doublePointDetail.access == 1) {
            TextViewUtils.applyClaimStyle((TextView) this.host.secondRef.element);
            ObveVioHolder obveVioHolder = this.host;
            // progress 1 marks the task as claimable; the other branch resets it to 0.
            obveVioHolder.rewardInfo.progress = 1;
            TextView textView = (TextView) obveVioHolder.secondRef.element;
            NullChecks.checkNotNullExpressionValue(textView, "tv_task_button");
            textView.setText("立即领取");
            ((TextView) this.host.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_red_button);
            // Starts the gold bean request right away. ShareConfigUpdater then refreshes the shown
            // balances when its reward callback finishes.
            ObveVioFragment.requestGoldBean(this.host.fragment, doublePointDetail, false, "", new ShareConfigUpdater(this));
            return;
        }
        ObveVioHolder obveVioHolder2 = this.host;
        obveVioHolder2.rewardInfo.progress = 0;
        TextViewUtils.applyInviteStyle((TextView) obveVioHolder2.secondRef.element);
        TextView textView2 = (TextView) this.host.secondRef.element;
        NullChecks.checkNotNullExpressionValue(textView2, "tv_task_button");
        textView2.setText("去邀请");
        ((TextView) this.host.secondRef.element).setBackgroundResource(R.drawable.bg_earn_gold_green_button);
    }
}
