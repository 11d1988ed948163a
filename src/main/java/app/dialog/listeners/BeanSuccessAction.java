/*
 * Handles a successful double-point response. It copies the returned point and money into the
 * session's user info and saves it. It then calls the owner's done callback, stops its countdown
 * task and timer, and closes its dialog. Finally it marks the shared DoublePointDetail as used and
 * opens the reward dialog with the new totals. SignInfoRefreshCallback, passed to that dialog,
 * later copies the session totals into the fragment's sign info.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DoublePointDetail;
import app.tracking.TrackingEventMapper;
import app.ads.UserSession;
import rx.functions.Action1;

public final class BeanSuccessAction implements Action1<BaseDataBean<DoublePointDetail>> {
    public final VideoCompleteListener3 owner;

    public BeanSuccessAction(VideoCompleteListener3 owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> b) {
        // A null response throws a NullPointerException before any state changes.
        if (b == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UserSession.INSTANCE.getUserInfo().point = b.data.point;
        if (b.data == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UserSession.INSTANCE.getUserInfo().money = b.data.money;
        UserSession.INSTANCE.setUserInfo(UserSession.INSTANCE.getUserInfo());
        this.owner.holder.doneCallback.onDone();
        this.owner.holder.countdownTask.cancel();
        this.owner.holder.timer.cancel();
        this.owner.holder.dialog.dismiss();
        RewardDialogClickListener listener = this.owner.holder;
        // The object passed to the reward dialog is updated in place: accessDoublePoint becomes -1
        // and point and money take the server's values.
        listener.doublePointDetail.accessDoublePoint = -1;
        listener.doublePointDetail.point = b.data.point;
        listener.doublePointDetail.money = b.data.money;
        ObveVioFragment obveVioFragment = listener.fragment;
        DoublePointDetail doublePointDetail = listener.doublePointDetail;
        String str = TrackingEventMapper.autoSignCategory;
        Intrinsics.checkNotNullExpressionValue(str, "TrackingRequest.autoSignCategory");
        obveVioFragment.showRewardDialog(doublePointDetail, true, str, new SignInfoRefreshCallback(this));
    }
}
