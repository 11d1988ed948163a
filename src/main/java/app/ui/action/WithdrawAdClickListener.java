/*
 * Click handler that starts a reward video before a withdrawal. It stores a fresh UUID request id
 * on the activity, loads a reward ad for the activity's reward ad id with WithdrawVideoListener
 * handling the outcome, and then dismisses the prompting dialog.
 */
package app.ui.action;

import android.app.Dialog;
import android.view.View;

import com.jalrarix.walke.base.BaseActivity;
import com.jalrarix.walke.view.activity.WithDrawActivity;

import java.util.UUID;

import app.ads.AdManager;

public final class WithdrawAdClickListener implements View.OnClickListener {

    public final WithDrawActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        // A new random id is made on every click, so each ad load has its own request id.
        String requestId = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestId, "UUID.randomUUID().toString()");
        activity.setAdVideoRewardRequestId(requestId);

        AdManager adManager = AdManager.INSTANCE;
        String adSpaceIdReward = String.valueOf(this.activity.getVideoRewardAdId());
        // The id is read back from the activity, so it is the one just stored.
        String VideoRewardAdId = this.activity.getAdVideoRewardRequestId();
        adManager.loadRewardAd(
        adSpaceIdReward,
        VideoRewardAdId,
        this.activity,
        new WithdrawVideoListener(this),
                ""
        );
        this.dialog.dismiss();
    }


    public WithdrawAdClickListener(WithDrawActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

}
