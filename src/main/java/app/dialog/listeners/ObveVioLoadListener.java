/*
 * Done callback that copies the session user's current money and point into the sign-in info held
 * by the owner's callback.
 */
package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.SignInInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ObveVioLoadListener implements ObveVioFragment.DoneCallback {
    public final SignInfoCallback owner;

    public ObveVioLoadListener(SignInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        SignInInfo info = this.owner.callback.getSignInfo();
        // The sign-in info is fetched again before each write and must be non-null both times, or
        // a NullPointerException is thrown.
        if (info == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        info.money = UserSession.INSTANCE.getUserInfo().money;
        info = this.owner.callback.getSignInfo();
        if (info == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        info.point = UserSession.INSTANCE.getUserInfo().point;
    }
}
