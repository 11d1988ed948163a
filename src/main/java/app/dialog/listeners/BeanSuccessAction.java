package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.Timer;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
import app.sign.model.DoublePointDetail;
import app.data.tracking.TrackingRequest;
import app.ads.UserSession;
import u10c.Oou1010000Oo.u100_2;

/**
 * Handles a successful double-point reward. It updates the session, tears down the reward dialog
 * and its timers, then submits the auto sign.
 */
public final class BeanSuccessAction<T> implements u100_2<BaseDataBean<DoublePointDetail>> {
    public final VideoCompleteListener3 owner;

    public BeanSuccessAction(VideoCompleteListener3 owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> b) {
        // A null response ends in a thrown exception.
        if (b == null) {
            u104_2.Ooā0000Oo();
            throw null;
        }
        UserSession.INSTANCE.getUserInfo().point = b.data.point;
        if (b.data == null) {
            u104_2.Ooā0000Oo();
            throw null;
        }
        UserSession.INSTANCE.getUserInfo().money = b.data.money;
        // Point and money are written back to the session before the ad callback runs and the
        // dialog closes.
        UserSession.INSTANCE.setUserInfo(UserSession.INSTANCE.getUserInfo());
        this.owner.owner.adCallback.onSuccess();
        // Both the countdown task and the timer are cancelled, so neither fires after the dialog
        // is dismissed.
        this.owner.owner.countdownTask.cancel();
        ((Timer) this.owner.owner.timerRef.element).cancel();
        this.owner.owner.dialog.dismiss();
        DoublePointRewardListener listener = this.owner.owner;
        // The same -1 that GoldBeanHideListener sets once a double point is taken.
        listener.config.accessDoublePoint = -1;
        listener.config.point = b.data.point;
        listener.config.money = b.data.money;
        ObveVioFragment obveVioFragment = listener.fragment;
        DoublePointDetail doublePointDetail = listener.config;
        String str = TrackingRequest.autoSignCategory;
        u104_2.oĀ00000o(str, "TrackingRequest.autoSignCategory");
        // SignInfoRefreshCallback then copies the session's money and point into the fragment's
        // sign info.
        ObveVioFragment.submitAutoSign(obveVioFragment, doublePointDetail, true, str, new SignInfoRefreshCallback(this));
    }
}
