package app.dialog.listeners;

import KotlinChecks.runtime.internal.NullChecks;
import app.ads.UserSession;
import app.sign.model.SignInInfo;

/**
 * After a reward finishes, copies the session's current money and point into the fragment's
 * sign-in info, so the earn-gold page shows the new balances.
 */
public final class ShareConfigUpdater implements ObveVioFragment.RewardAdCallback {
    public final TaskButtonUpdater handler;

    public ShareConfigUpdater(TaskButtonUpdater taskButtonUpdater) {
        this.handler = taskButtonUpdater;
    }

    @Override // app.dialog.listeners.ObveVioFragment.RewardAdCallback
    public void onRewardFinish() {
        ObveVioHolder obveVioHolder = this.handler.host;
        SignInInfo signInfo = ObveVioFragment.getSignInfo(obveVioHolder.fragment);
        // Sign-in info must already be loaded. A null value on either read throws a
        // NullPointerException instead of skipping the update.
        if (signInfo != null) {
            signInfo.money = UserSession.instance.getUserInfo().money;
            SignInInfo signInfo2 = ObveVioFragment.getSignInfo(obveVioHolder.fragment);
            if (signInfo2 != null) {
                signInfo2.point = UserSession.instance.getUserInfo().point;
                return;
            } else {
                NullChecks.throwNpe();
                throw null;
            }
        } else {
            NullChecks.throwNpe();
            throw null;
        }
    }
}
