package app.dialog.listeners;

import android.util.Log;
import android.view.View;

import app.ads.UserSession;
import ads.mediation.ToastUtil;

public final class DoubleCoinClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public DoubleCoinClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Any exception from the check or the request is caught and logged, so the click then
        // does nothing else.
        try {
            // With double mode already on (1), only a toast shows. Otherwise a reward video is
            // requested with 2.
            if (UserSession.INSTANCE.getUserInfo().startDoublePoint == 1) {
                ToastUtil.show("双倍金币模式已开启，赶紧赚金币吧~");
            } else {
                this.owner.showRewardVideo(2, null);
            }
        } catch (Exception e) {
            Log.e("DoubleCoinClickListener", "double coin click failed", e);
        }
    }
}
