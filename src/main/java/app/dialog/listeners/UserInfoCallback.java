/*
 * Handles the server's double-point response. It copies the returned money and point into the
 * owning fragment's sign-in info and creates or updates the fragment's DoublePointDetail. It then
 * pushes point and money into the session user, marks the sign-in as doubled, runs the owner's
 * completion callback and schedules a UI refresh 500 ms later. Each nullable value is checked on
 * the way, and any null one throws NullPointerException, which stops the remaining updates.
 */
package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import app.sign.model.UserProfile;
import com.jalrarix.walke.base.BaseDataBean;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class UserInfoCallback implements Action1<BaseDataBean<DoublePointDetail>> {
    public final DoubleSignVideoListener owner;

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        // The sign-in info must already exist; unlike DoublePointDetail, it is never created here.
        SignInInfo signInfo = owner.owner.getSignInfo();
        if (signInfo != null) {
            signInfo.money = baseDataBean.data.money;
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        SignInInfo signInfo2 = owner.owner.getSignInfo();
        if (signInfo2 != null) {
            signInfo2.point = baseDataBean.data.point;
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        // The detail object is created only when missing, so later responses update the same
        // instance.
        if (owner.owner.getDoublePointDetail() == null) {
            owner.owner.setDoublePointDetail(new DoublePointDetail());
        }
        DoublePointDetail doublePointDetail = owner.owner.getDoublePointDetail();
        if (doublePointDetail != null) {
            doublePointDetail.receivePoint = baseDataBean.data.receivePoint;
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
        DoublePointDetail doublePointDetail2 = owner.owner.getDoublePointDetail();
        if (doublePointDetail2 != null) {
            // accessDoublePoint is set to 1 on every handled response. The detail's money and
            // point are then read from the sign-in info just written above, so they equal the
            // response values.
            doublePointDetail2.accessDoublePoint = 1;
            DoublePointDetail doublePointDetail3 = owner.owner.getDoublePointDetail();
            if (doublePointDetail3 != null) {
                SignInInfo signInfo3 = owner.owner.getSignInfo();
                if (signInfo3 != null) {
                    doublePointDetail3.money = signInfo3.money;
                    DoublePointDetail doublePointDetail4 = owner.owner.getDoublePointDetail();
                    if (doublePointDetail4 != null) {
                        SignInInfo signInfo4 = owner.owner.getSignInfo();
                        if (signInfo4 != null) {
                            // The sign-in point is narrowed to int by a cast, both here and for
                            // the session user below.
                            doublePointDetail4.point = (int) signInfo4.point;
                            UserProfile userInfo = UserSession.instance.getUserInfo();
                            SignInInfo signInfo5 = owner.owner.getSignInfo();
                            if (signInfo5 != null) {
                                userInfo.point = (int) signInfo5.point;
                                UserProfile userInfo2 = UserSession.instance.getUserInfo();
                                // The session user's money comes straight from the response data,
                                // while its point came from the sign-in info; both carry the same
                                // response values.
                                DoublePointDetail doublePointDetail5 = baseDataBean.data;
                                if (doublePointDetail5 != null) {
                                    userInfo2.money = doublePointDetail5.money;
                                    SignInInfo signInfo6 = owner.owner.getSignInfo();
                                    if (signInfo6 != null) {
                                        // doubleSigned is set before onDone runs, so the callback
                                        // already sees the sign-in as doubled.
                                        signInfo6.doubleSigned = 1;
                                        owner.callback.onDone();
                                        // The refresh is posted on the fragment's root view 500 ms
                                        // after onDone has run.
                                        owner.owner.getRootView().postDelayed(new UserInfoRefreshRunnable(this), 500);
                                        return;
                                    }
                                    Intrinsics.throwJavaNpe();
                                    throw null;
                                }
                                Intrinsics.throwJavaNpe();
                                throw null;
                            }
                            Intrinsics.throwJavaNpe();
                            throw null;
                        }
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
                Intrinsics.throwJavaNpe();
                throw null;
            }
            Intrinsics.throwJavaNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe();
        throw null;
    }

    public UserInfoCallback(DoubleSignVideoListener doubleSignVideoListener) {
        this.owner = doubleSignVideoListener;
    }
}
