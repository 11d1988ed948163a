/*
 * When the fragment's done callback fires, copies the current money and point balances from the
 * user session into the sign-in info held by the fragment behind the owner chain.
 */
package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.SignInInfo;

public final class PlaySettingsCallback implements ObveVioFragment.DoneCallback {
    public final AutoSignConfirmListener owner;

    @Override
    public void onDone() {
        SignInInfo signInInfo = owner.owner.fragment.getSignInfo();
        // A missing sign-in info ends the callback with a NullPointerException before any field is
        // written.
        if (signInInfo == null) {
            throw new NullPointerException();
        }

        signInInfo.money = UserSession.instance.getUserInfo().money;
        signInInfo = owner.owner.fragment.getSignInfo();
        if (signInInfo == null) {
            throw new NullPointerException();
        }

        signInInfo.point = UserSession.instance.getUserInfo().point;
    }

    public PlaySettingsCallback(AutoSignConfirmListener owner) {
        super();
        this.owner = owner;
    }
}
