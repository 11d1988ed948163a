/*
 * Success handler for a request returning a DoublePointDetail: it copies the returned point and
 * money into the session profile, refreshes through the reward callback, rewrites the gold text,
 * then updates the activity's detail and calls RaceActivity.exchange.
 */
package app.ui.action;

import android.widget.TextView;

import app.ads.UserSession;
import app.sign.model.DoublePointDetail;
import app.sign.model.UserProfile;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.RaceActivity;
import rx.functions.Action1;

public final class RaceBalanceConsumer<T> implements Action1<BaseDataBean<DoublePointDetail>> {

    /**
     * Reached through outer.outer for the reward callback, the gold TextView, the shared
     * DoublePointDetail and the RaceActivity.
     */
    public final CountdownCancelListener outer;

    public RaceBalanceConsumer(CountdownCancelListener outer) {
        this.outer = outer;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> data) {
        // 用户信息
        UserProfile userInfo = UserSession.INSTANCE.getUserInfo();

        //更新用户金币
        userInfo.point = data.data.point;
        // 用户信息
        UserProfile userInfo2 = UserSession.INSTANCE.getUserInfo();

        // Point and money come from the same response object; point is written to the profile
        // fetched first and money to the profile fetched second.
        Object pointData = data.data;

        userInfo2.money = ((DoublePointDetail) pointData).money;
        // The profile returned by a third getUserInfo call is passed back to setUserInfo.
        UserProfile savedInfo = UserSession.INSTANCE.getUserInfo();
        UserSession.INSTANCE.setUserInfo(savedInfo);
        // 刷新
        outer.outer.rewardCallback.onRewardClaimed();
        // 更新显示的金币数
        TextView tvMyGold = (TextView) outer.outer.extraRef.element;

        // The text takes the form point≈money元; for example point 1200 and money 0.12 give
        // "1200≈0.12元".
        StringBuilder sb = new StringBuilder();
        UserProfile userInfo3 = UserSession.INSTANCE.getUserInfo();
        sb.append(String.valueOf((userInfo3 != null ? Integer.valueOf(userInfo3.point) : null).intValue()));
        sb.append("≈");
        UserProfile userInfo4 = UserSession.INSTANCE.getUserInfo();
        sb.append((userInfo4 != null ? Float.valueOf(userInfo4.money) : null).floatValue());

        sb.append("元");
        tvMyGold.setText(sb.toString());

        DoublePointDetail pointEntry = outer.outer.doublePointDetail;
        // accessDoublePoint is set to -1 before the updated detail is handed to exchange, along
        // with the new point and money.
        pointEntry.accessDoublePoint = -1;
        pointEntry.point = data.data.point;
        pointData = data.data;

        pointEntry.money = ((DoublePointDetail) pointData).money;
        RaceActivity.exchange(outer.outer.activity, pointEntry, new GoldTextUpdateListener(this));
    }
}
