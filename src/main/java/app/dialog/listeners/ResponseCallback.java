/*
 * Handles a response that carries a DoublePointDetail. It copies the point and money values into
 * the session's user profile, stops the host's timers and closes its dialog. It then reuses the
 * host's config object for a follow-up dialog. The listener passed in is the only link to the
 * host, the config and the dialog.
 */
package app.dialog.listeners;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.UserProfile;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.Timer;

import rx.functions.Action1;

public final class ResponseCallback implements Action1<BaseDataBean<DoublePointDetail>> {
    public final VideoCompleteListener2 listener;

    public ResponseCallback(VideoCompleteListener2 videoCompleteListener2) {
        this.listener = videoCompleteListener2;
    }

    @Override 
    public final void call(BaseDataBean<DoublePointDetail> baseDataBean) {
        // Point and money come from the same response data object, so the profile and the config
        // end up with matching values.
        UserProfile profile = UserSession.INSTANCE.getUserInfo();
        profile.point = baseDataBean.data.point;
        UserProfile profile2 = UserSession.INSTANCE.getUserInfo();
        DoublePointDetail doublePointDetail = baseDataBean.data;
        profile2.money = doublePointDetail.money;
        UserSession session = UserSession.INSTANCE;
        // The profile object that was just edited is handed straight back to the session setter.
        session.setUserInfo(session.getUserInfo());
        this.listener.onVideoStart();
        // Both the timer task and the Timer in timerRef are cancelled before the dialog closes, so
        // no further scheduled runs happen after this response.
        this.listener.host.timerTask.cancel();
        ((Timer) this.listener.host.timerRef.element).cancel();
        this.listener.host.dialog.dismiss();
        VideoRewardClickListener2 videoRewardClickListener2 = this.listener.host;
        DoublePointDetail doublePointDetail2 = videoRewardClickListener2.config;
        // This mutates the shared detail object in place, so every holder of host.config
        // sees these values.
        doublePointDetail2.accessDoublePoint = -1;
        doublePointDetail2.point = baseDataBean.data.point;
        doublePointDetail2.money = baseDataBean.data.money;
        // The edited config is passed on with true, and a GoldBeanUpdateCallback wrapping this
        // callback is handed over for whatever the host does next.
        videoRewardClickListener2.host.showStormDialog(doublePointDetail2, true, new GoldBeanUpdateCallback(this));
    }
}
