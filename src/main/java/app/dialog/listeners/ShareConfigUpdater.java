/*
 * Runs after the reward dialog finishes and copies the current money and point balances from the
 * UserSession user info into the fragment's sign-in info, so the two match. It reaches the
 * fragment through the TaskButtonUpdater's host. If the sign-in info is null, it throws a
 * NullPointerException instead of skipping.
 */
package app.dialog.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.ads.UserSession;
import app.sign.model.SignInInfo;

public final class ShareConfigUpdater implements ObveVioFragment.RewardAdCallback {
    public final TaskButtonUpdater handler;

    public ShareConfigUpdater(TaskButtonUpdater taskButtonUpdater) {
        this.handler = taskButtonUpdater;
    }

    @Override // app.dialog.listeners.ObveVioFragment.RewardAdCallback
    public void onDone() {
        RewardClickListener obveVioHolder = this.handler.host;
        SignInInfo signInfo = obveVioHolder.fragment.getSignInfo();
        if (signInfo != null) {
            signInfo.money = UserSession.instance.getUserInfo().money;
            SignInInfo signInfo2 = obveVioHolder.fragment.getSignInfo();
            if (signInfo2 != null) {
                signInfo2.point = UserSession.instance.getUserInfo().point;
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
