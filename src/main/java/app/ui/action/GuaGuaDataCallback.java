/*
 * Handles the server's reply after a reward video on the scratch-card screen. It copies the
 * returned point and money totals into the session's user profile and refreshes the two balance
 * labels. It then cancels the held timer task and timer, dismisses the dialog and opens the reward
 * dialog with the returned amounts. All screen state is reached through the VideoRewardCallback it
 * was built from and that callback's GuaGuaClickListener owner.
 */
package app.ui.action;

import android.widget.TextView;

import app.ads.UserSession;
import app.sign.model.DailyDoublePoint;
import app.sign.model.DoublePointDetail;
import app.sign.model.UserProfile;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.GuaGuaActivity;
import rx.functions.Action1;

import java.text.DecimalFormat;

public final class GuaGuaDataCallback<T> implements Action1<BaseDataBean<DoublePointDetail>> {
    public final VideoRewardCallback source;

    @Override
    public final void call(BaseDataBean<DoublePointDetail> result) {
        UserProfile userInfo = UserSession.instance.getUserInfo();
        userInfo.point = result.data.point;
        userInfo = UserSession.instance.getUserInfo();
        DoublePointDetail detail = result.data;
        userInfo.money = detail.money;
        UserSession session = UserSession.instance;
        // The profile was edited in place above; passing it back to setUserInfo hands the updated
        // object to the session.
        session.setUserInfo(session.getUserInfo());
        TextView tvPoint = (TextView) this.source.owner.extraHolder.element;
        if (tvPoint != null) {
            // Points are grouped by thousands, e.g. 12345 shows as 12,345.
            tvPoint.setText((new DecimalFormat("#,###")).format(UserSession.instance.getUserInfo().point));
        }

        tvPoint = this.source.owner.activity.getTvMyMoney();
        if (tvPoint != null) {
            tvPoint.setText(String.valueOf(UserSession.instance.getUserInfo().money));
        }

        this.source.owner.taskHolder.element.cancel();
        this.source.owner.timerHolder.element.cancel();
        this.source.owner.dialog.dismiss();
        GuaGuaClickListener owner = this.source.owner;
        DailyDoublePoint config = owner.config;
        // The click listener's config is changed in place to carry -1 and the returned amounts
        // before it reaches showRewardDialog.
        config.accessDoublePoint = -1;
        config.point = result.data.point;
        config.money = result.data.money;
        owner.activity.showRewardDialog(config);
    }

    public GuaGuaDataCallback(VideoRewardCallback source) {
        this.source = source;
    }
}
