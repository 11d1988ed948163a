/*
 * Handles the redeem response from a race click. With data present, it may start loading a reward
 * video, tagged with a fresh random request id stored on the RaceActivity. It then schedules a
 * RaceSignUpRunnable on the activity's handler 500 ms later. Without data, it toasts the server
 * message.
 */
package app.ui.action;

import com.jalrarix.walke.base.BaseActivity;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RaceActivity;

import java.util.UUID;

import app.sign.model.DoublePointDetail;
import app.ads.AdManager;
import app.ads.AdShowConfig;
import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class RaceAdCallback<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final RaceClickListener clickListener;

    public RaceAdCallback(RaceClickListener listener) {
        this.clickListener = listener;
    }

    @Override // rx.functions.Action1
    public final void call(BaseDataBean<DoublePointDetail> it) {
        String msg = null;
        if ((it == null ? null : it.data) != null) {
            if (AdShowConfig.isShowAd()) {
                BaseActivity baseActivity = this.clickListener.raceActivity;
                // The id is stored before loading, so the activity's getter hands this same value
                // to loadRewardAd.
                String requestId = UUID.randomUUID().toString();
                baseActivity.setAdVideoRewardRequestId(requestId);
                AdManager.instance.loadRewardAd(String.valueOf(this.clickListener.raceActivity.getVideoRewardAdId()), this.clickListener.raceActivity.getAdVideoRewardRequestId(), this.clickListener.raceActivity, new AdVideoCallbackAdapter(), "");
            }
            // Scheduled whether or not ads are shown; the ad setting only decides whether the
            // video is loaded.
            RaceActivity.getHandler(this.clickListener.raceActivity).postDelayed(new RaceSignUpRunnable(this, it), 500L);
            return;
        }
        if (it != null) {
            msg = it.msg;
        }
        ToastUtil.showToast(msg);
    }
}
