package app.dialog.listeners;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
import app.sign.model.SignInInfo;
import app.ads.UserSession;

/**
 * After the auto-sign submit, copies the session's current money and point into the fragment's
 * sign info.
 */
public final class SignInfoRefreshCallback implements ObveVioFragment.DoneCallback {
    public final BeanSuccessAction owner;

    public SignInfoRefreshCallback(BeanSuccessAction owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigLoaded() {
        SignInInfo signInfo = ObveVioFragment.getSignInfo(this.owner.owner.owner.fragment);
        // A null sign info ends in a thrown exception, not a silent skip.
        if (signInfo == null) {
            u104_2.Ooā0000Oo();
            throw null;
        }
        signInfo.money = UserSession.INSTANCE.getUserInfo().money;
        // The sign info is fetched again rather than reused, and this second read must also be
        // non-null.
        SignInInfo signInfo2 = ObveVioFragment.getSignInfo(this.owner.owner.owner.fragment);
        if (signInfo2 == null) {
            u104_2.Ooā0000Oo();
            throw null;
        }
        signInfo2.point = UserSession.INSTANCE.getUserInfo().point;
    }
}
