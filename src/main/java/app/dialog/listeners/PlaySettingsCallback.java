package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.SignInInfo;

public final class PlaySettingsCallback implements ObveVioFragment.DoneCallback {
    public final ConfirmAction owner;

    @Override
    public void onDone() {
        SignInInfo signInInfo = ObveVioFragment.getSignInInfo(owner.owner.owner);
        if (signInInfo == null) {
            throw new NullPointerException();
        }

        signInInfo.money = UserSession.instance.getUserInfo().money;
        signInInfo = ObveVioFragment.getSignInInfo(owner.owner.owner);
        if (signInInfo == null) {
            throw new NullPointerException();
        }

        signInInfo.point = UserSession.instance.getUserInfo().point;
    }

    public PlaySettingsCallback(ConfirmAction owner) {
        super();
        this.owner = owner;
    }
}
