package app.dialog.listeners;

import java.text.DecimalFormat;

import app.ads.UserSession;
import app.sign.model.SignInInfo;
import KotlinChecks.runtime.checks.NullChecks;

/**
 * After a reward, copies the session's money and point into the mine page's cached bean and
 * refreshes its two summary texts.
 */
public final class GoldBeanUpdateCallback implements ObveVioFragment.RewardAdCallback {
    public final ResponseCallback outer;

    public GoldBeanUpdateCallback(ResponseCallback responseCallback) {
        this.outer = responseCallback;
    }

    @Override // app.dialog.listeners.ObveVioFragment.RewardAdCallback
    public void refreshCoinViews() {
        // A missing bean ends with a NullPointerException before any text changes, though money
        // may already be written.
        SignInInfo obveVioBean = MineFragment.getObveVioBean(this.outer.controller.host.host);
        if (obveVioBean != null) {
            obveVioBean.money = UserSession.instance.getUserInfo().money;
            SignInInfo obveVioBean2 = MineFragment.getObveVioBean(this.outer.controller.host.host);
            if (obveVioBean2 != null) {
                obveVioBean2.point = UserSession.instance.getUserInfo().point;
                // Points are grouped in thousands using the default locale; e.g. 1234567 shows as
                // 1,234,567 with a comma separator. Money is shown as plain text.
                MineFragment.getBeforeTotalIncomeText(this.outer.controller.host.host).setText(new DecimalFormat("#,###").format(Integer.valueOf(UserSession.instance.getUserInfo().point)));
                MineFragment.getBeforeJoinNumText(this.outer.controller.host.host).setText(String.valueOf(UserSession.instance.getUserInfo().money));
                return;
            }
            NullChecks.throwJavaNpe();
            throw null;
        }
        NullChecks.throwJavaNpe();
        throw null;
    }
}
