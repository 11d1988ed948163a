/*
 * Handles the sign-in double-point response for ObveVioFragment. A null body, null data, or a code
 * other than "200" only shows the message as a toast. On success it first hands the detail to the
 * presenter's result callback. It then copies money and point into the fragment's sign-in info and
 * into the session user info. Finally it opens the reward dialog with the flag false and an empty
 * category, passing a load listener bound to this callback.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;
import app.ads.UserSession;
import app.sign.model.UserProfile;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import ads.mediation.ToastUtil;

public final class SignInfoCallback implements Action1<BaseDataBean<DoublePointDetail>> {

    public final ObveVioFragment callback;
    public final ObveVioFragment.ResultCallback presenter;

    public SignInfoCallback(ObveVioFragment callback, ObveVioFragment.ResultCallback presenter) {
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public void call(BaseDataBean<DoublePointDetail> it) {
        DoublePointDetail data = it != null ? it.data : null;
        if (data == null || !Intrinsics.areEqual(it.code, "200")) {
            ToastUtil.show(it != null ? it.msg : null);
            return;
        }

        ObveVioFragment.ResultCallback callback = this.presenter;
        DoublePointDetail detail = it.data;
        Intrinsics.checkNotNullExpressionValue(detail, "it.data");
        callback.onResult(detail);

        // The fragment's sign-in info must already be set; if it is null, NullPointerException is
        // thrown after onResult has already run.
        SignInInfo signInfo = this.callback.getSignInfo();
        if (signInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        DoublePointDetail detail1 = it.data;
        if (detail1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        signInfo.money = detail1.money;

        SignInInfo signInfo2 = this.callback.getSignInfo();
        if (signInfo2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        signInfo2.point = it.data.point;

        UserSession.instance.getUserInfo().point = it.data.point;
        UserProfile userInfo = UserSession.instance.getUserInfo();
        DoublePointDetail detail2 = it.data;
        if (detail2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        userInfo.money = detail2.money;

        ObveVioFragment fragment = this.callback;
        Intrinsics.checkNotNullExpressionValue(detail2, "it.data");
        // Passing false and an empty category sets this apart from the auto-sign path, which
        // passes true and the auto-sign category.
        fragment.showRewardDialog(detail2, false, "", new ObveVioLoadListener(this));
    }
}
