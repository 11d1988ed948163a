/*
 * Runs when the storm dialog reports done. It tells DialogManager the second dialog flag is
 * dismissed and copies the session user's money and point into the fragment's SignInInfo. It then
 * shows both values in two text views. The fragment is reached through the ResetGoldCallback that
 * creates this callback and that callback's MotionDayClickListener.
 */
package app.dialog.listeners;

import android.widget.TextView;

import java.text.DecimalFormat;

import app.sign.model.SignInInfo;
import app.ads.DialogManager;
import app.ads.UserSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * 金币数量刷新回调
 *
 * <p>用户金币变化后刷新金币显示</p>
 */
public final class GoldRefreshCallback implements ObveVioFragment.RewardAdCallback {
    public final ResetGoldCallback owner;

    public GoldRefreshCallback(ResetGoldCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        DialogManager dialogManager = DialogManager.INSTANCE;
        dialogManager.onDialogDismissed(dialogManager.getSecondDialogFlag());
        SignInInfo doubleDay = this.owner.owner.fragment.getObveVioBean();
        // A missing SignInInfo throws a NullPointerException before any value is copied, though
        // the dismissal has already been reported.
        if (doubleDay == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            doubleDay.money = UserSession.instance.getUserInfo().money;
            SignInInfo stormGift = this.owner.owner.fragment.getObveVioBean();
            if (stormGift == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                stormGift.point = UserSession.instance.getUserInfo().point;

                TextView tvCurrentGold = this.owner.owner.fragment.getBeforeTotalIncomeText();
                // Points are grouped by thousands, so 1234567 shows as 1,234,567; money is shown
                // without formatting.
                DecimalFormat df = new DecimalFormat("#,###");
                tvCurrentGold.setText(df.format(UserSession.instance.getUserInfo().point));

                TextView tvCash = this.owner.owner.fragment.getBeforeJoinNumText();
                tvCash.setText(String.valueOf(UserSession.instance.getUserInfo().money));
            }
        }
    }
}
