/*
 * After a reward is claimed, copies the user's current money and point from UserSession into the
 * DoublePointDetail reached through the outer RaceBalanceConsumer chain. It then writes the new
 * balance into the text view held in extraRef.
 */
package app.ui.action;

import android.widget.TextView;

import com.jalrarix.walke.view.activity.RaceActivity;

import app.sign.model.DoublePointDetail;
import app.sign.model.UserProfile;
import app.ads.UserSession;
import kotlin.jvm.internal.Intrinsics;

public final class GoldTextUpdateListener implements RaceActivity.RewardCallback {
    public final RaceBalanceConsumer outer;

    public GoldTextUpdateListener(RaceBalanceConsumer raceBalanceConsumer) {
        this.outer = raceBalanceConsumer;
    }

    @Override // com.jalrarix.walke.view.activity.RaceActivity.RewardCallback
    public void onRewardClaimed() {
        // Any null along the way throws instead of skipping the update: the detail, the text view,
        // or the user info at any of its four separate reads.
        Float f = null;
        DoublePointDetail doublePointDetail = this.outer.outer.outer.doublePointDetail;
        if (doublePointDetail != null) {
            UserProfile userInfo = UserSession.instance.getUserInfo();
            if (userInfo != null) {
                doublePointDetail.money = userInfo.money;
                DoublePointDetail doublePointDetail2 = this.outer.outer.outer.doublePointDetail;
                if (doublePointDetail2 != null) {
                    UserProfile userInfo2 = UserSession.instance.getUserInfo();
                    if (userInfo2 != null) {
                        doublePointDetail2.point = userInfo2.point;
                        // extraRef holds the balance TextView; the check message names it
                        // tv_my_gold.
                        TextView textView = (TextView) this.outer.outer.outer.extraRef.element;
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_my_gold");
                        StringBuilder sb = new StringBuilder();
                        UserProfile userInfo3 = UserSession.instance.getUserInfo();
                        // The label is points, "≈", money and "元"; for example, point 1500 and
                        // money 0.15 give "1500≈0.15元".
                        sb.append(String.valueOf((userInfo3 != null ? Integer.valueOf(userInfo3.point) : null).intValue())).append("≈");
                        UserProfile userInfo4 = UserSession.instance.getUserInfo();
                        if (userInfo4 != null) {
                            f = Float.valueOf(userInfo4.money);
                        }
                        sb.append(f.floatValue()).append("元");
                        textView.setText(sb.toString());
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
