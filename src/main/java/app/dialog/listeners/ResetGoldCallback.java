/*
 * Runs after a reward flow. It clears the fragment's double-point flag and copies the session
 * user's point and money into the DoublePointDetail. It then opens the storm dialog with a
 * GoldRefreshCallback that refreshes the displayed totals when that dialog is done.
 */
package app.dialog.listeners;

import app.sign.model.DoublePointDetail;
import app.ads.UserSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * 重置金币回调
 *
 * <p>重置双倍标记、同步用户金币和现金后展示弹窗，弹窗完成后刷新显示</p>
 */
public final class ResetGoldCallback implements ObveVioFragment.RewardAdCallback {
    public final MotionDayClickListener owner;

    public ResetGoldCallback(MotionDayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        DoublePointDetail stageInfo = this.owner.fragment.getDoublePointDetail();
        // Each field update skips a null detail, but the dialog step below throws on null, so the
        // detail must exist for the flow to finish.
        if (stageInfo != null) stageInfo.accessDoublePoint = 0;

        DoublePointDetail cashState = this.owner.fragment.getDoublePointDetail();
        if (cashState != null) cashState.point = UserSession.instance.getUserInfo().point;

        DoublePointDetail checkInDays = this.owner.fragment.getDoublePointDetail();
        if (checkInDays != null) checkInDays.money = UserSession.instance.getUserInfo().money;

        MineFragment fragment = this.owner.fragment;
        DoublePointDetail getGoldBean = fragment.getDoublePointDetail();
        if (getGoldBean == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            fragment.showStormDialog(getGoldBean, false, new GoldRefreshCallback(this));
        }
    }
}
