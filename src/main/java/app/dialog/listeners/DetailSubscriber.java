/*
 * Applies a sign-in reward response to ObveVioFragment. A successful response (code "200" with
 * data) copies point and money into the shared user session and the fragment's SignInInfo, marks
 * today signed and extends the streak. It also queues a follow-up dialog and sets whether the
 * doubled reward is still open. Any other response marks the sign as not done. Both paths end by
 * redrawing the sign view.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import app.ads.DialogManager;
import app.ads.UserSession;

public final class DetailSubscriber implements rx.functions.Action1<BaseDataBean<DoublePointDetail>> {
    public final ObveVioFragment owner;

    public DetailSubscriber(ObveVioFragment obveVioFragment) {
        this.owner = obveVioFragment;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        if ((baseDataBean != null ? baseDataBean.data : null) != null && Intrinsics.areEqual(baseDataBean.code, "200")) {
            UserSession.INSTANCE.getUserInfo().point = baseDataBean.data.point;
            UserSession.INSTANCE.getUserInfo().money = baseDataBean.data.money;
            this.owner.updateDetail(baseDataBean.data);
            // SignInInfo must already be loaded; if it is null, a NullPointerException is raised
            // after the session and detail view have already been updated.
            SignInInfo signInfo = this.owner.getSignInfo();
            if (signInfo != null) {
                DoublePointDetail detail = baseDataBean.data;
                signInfo.point = detail.point;
                signInfo.signed = 1;
                // The streak grows by one per successful response; for example, 4 days becomes 5.
                signInfo.continuityDays++;
                signInfo.money = detail.money;
                // Today's double (the sign strip's video) redeems this sign's secret.
                signInfo.doubleSignedSecret = detail.doublePointSecret;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
            // Hands DialogManager a FragmentSafeCallback wrapping this subscriber, keyed by the
            // second-dialog flag.
            DialogManager.INSTANCE.register(DialogManager.INSTANCE.getSecondDialogFlag(), new FragmentSafeCallback(this));
            DoublePointDetail result = baseDataBean.data;
            // doubleSigned is 0, leaving the doubled reward available, only when accessDoublePoint
            // equals 1; any other value sets it to 1.
            if (result == null || result.accessDoublePoint != 1) {
                SignInInfo signInfo4 = this.owner.getSignInfo();
                if (signInfo4 != null) {
                    signInfo4.doubleSigned = 1;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                SignInInfo signInfo5 = this.owner.getSignInfo();
                if (signInfo5 != null) {
                    signInfo5.doubleSigned = 0;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.owner.refreshSignView();
        } else {
            // Failure path: signed is cleared only if the info exists, but setting doubleSigned
            // needs non-null info or a NullPointerException is thrown.
            SignInInfo signInfo2 = this.owner.getSignInfo();
            if (signInfo2 != null) {
                signInfo2.signed = 0;
            }
            SignInInfo signInfo3 = this.owner.getSignInfo();
            if (signInfo3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            signInfo3.doubleSigned = 1;
            this.owner.refreshSignView();
        }
    }
}
