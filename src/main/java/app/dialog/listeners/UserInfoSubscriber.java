/*
 * Handles the reply to a double point request for MainFragment. A reply is used only when it is
 * non-null, carries data and has the code string "200"; anything else is dropped silently. On
 * success, the new point and money balances are written into the UserSession user info and stored
 * back. A DoublePointInfo built from the reply is then shown in the storm success dialog.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.DoublePointInfo;
import rx.functions.Action1;

public final class UserInfoSubscriber implements Action1<BaseDataBean<DoublePointDetail>> {
    public final MainFragment owner;

    public UserInfoSubscriber(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        if ((baseDataBean != null ? baseDataBean.data : null) != null && Intrinsics.areEqual(baseDataBean.code, "200")) {
            DoublePointInfo doublePointInfo = new DoublePointInfo();
            doublePointInfo.money = baseDataBean.data.money;
            doublePointInfo.receivePoint = baseDataBean.data.receivePoint;
            doublePointInfo.accessDoublePoint = baseDataBean.data.accessDoublePoint;
            doublePointInfo.doublePointSecret = baseDataBean.data.doublePointSecret;
            // The dialog data always starts with status 0, whatever the reply holds.
            doublePointInfo.status = 0;
            doublePointInfo.point = baseDataBean.data.point;
            UserSession.instance.getUserInfo().point = baseDataBean.data.point;
            UserSession.instance.getUserInfo().money = baseDataBean.data.money;
            // setUserInfo receives the same object that was just edited, so the updated balances
            // are stored through the session's setter.
            UserSession.instance.setUserInfo(UserSession.instance.getUserInfo());
            this.owner.showStormSuccessDialog(doublePointInfo);
        }
    }
}
