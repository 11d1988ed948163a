/*
 * Runs when a reward ad is done. It copies the session user's money and point into the host
 * fragment's sign-in bean and shows the new totals in two text views.
 */
package app.dialog.listeners;

import java.text.DecimalFormat;

import app.ads.UserSession;
import app.sign.model.SignInInfo;
import kotlin.jvm.internal.Intrinsics;

public final class GoldBeanUpdateCallback implements ObveVioFragment.RewardAdCallback {
    public final ResponseCallback outer;

    public GoldBeanUpdateCallback(ResponseCallback responseCallback) {
        this.outer = responseCallback;
    }

    @Override // app.dialog.listeners.ObveVioFragment.RewardAdCallback
    public void onDone() {
        // The bean is reached through the chain of enclosing listeners. If it is null, the code
        // throws NullPointerException and does not skip the update.
        SignInInfo obveVioBean = this.outer.listener.host.host.getObveVioBean();
        if (obveVioBean != null) {
            obveVioBean.money = UserSession.instance.getUserInfo().money;
            SignInInfo obveVioBean2 = this.outer.listener.host.host.getObveVioBean();
            if (obveVioBean2 != null) {
                obveVioBean2.point = UserSession.instance.getUserInfo().point;
                // Points are formatted with grouping, so 12345 shows as "12,345" (the separator
                // follows the default locale). Money is shown as plain text.
                this.outer.listener.host.host.getBeforeTotalIncomeText().setText(new DecimalFormat("#,###").format(Integer.valueOf(UserSession.instance.getUserInfo().point)));
                this.outer.listener.host.host.getBeforeJoinNumText().setText(String.valueOf(UserSession.instance.getUserInfo().money));
                return;
            }
            Intrinsics.throwJavaNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe();
        throw null;
    }
}
