/*
 * BeanSuccessAction passes this to the reward dialog as its done callback; it copies the session
 * user's money and point into the fragment's sign info. The sign info is fetched again before each
 * write. A null there throws a NullPointerException, and a null only at the second read leaves
 * money already updated.
 */
package app.dialog.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.SignInInfo;
import app.ads.UserSession;

public final class SignInfoRefreshCallback implements ObveVioFragment.DoneCallback {
    public final BeanSuccessAction owner;

    public SignInfoRefreshCallback(BeanSuccessAction owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        SignInInfo signInfo = this.owner.owner.holder.fragment.getSignInfo();
        if (signInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        signInfo.money = UserSession.INSTANCE.getUserInfo().money;
        SignInInfo signInfo2 = this.owner.owner.holder.fragment.getSignInfo();
        if (signInfo2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        signInfo2.point = UserSession.INSTANCE.getUserInfo().point;
    }
}
