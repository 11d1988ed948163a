/*
 * Handles a lucky-wheel spin result for LuckyWheelFragment. A response with code "200", data and
 * an attached context bumps today's spin counter in preferences and stores the prize. If the
 * fragment holds a DailyQuota, the quota is also decremented, the winning slot and reward go to
 * the fragment, and the second stored counter is reset.
 */
package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DailyQuota;
import app.sign.model.RewardRecord;
import ads.mediation.PrefsHelper;

public final class PointSubscriber implements rx.functions.Action1<BaseDataBean<RewardRecord>> {
    public final LuckyWheelFragment owner;

    public PointSubscriber(LuckyWheelFragment luckyWheelFragment) {
        this.owner = luckyWheelFragment;
    }

    @Override
    public final void call(BaseDataBean<RewardRecord> baseDataBean) {
        Context context;
        if ((baseDataBean != null ? baseDataBean.data : null) != null && Intrinsics.areEqual(baseDataBean.code, "200") && (context = this.owner.getContext()) != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context ?: return@subscribe");
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            // Today's count is read and written back plus one, so a stored 2 becomes 3; this
            // happens even when no quota is held.
            int count = PrefsHelper.INSTANCE.getInt(context, this.owner.getTodayLuckKey()) + 1;
            prefsHelper.putInt(context, this.owner.getTodayLuckKey(), count);
            this.owner.setPrizeResult(baseDataBean.data);
            DailyQuota luckState = this.owner.getLuckState();
            if (luckState != null) {
                luckState.remainNumber--;
                luckState.todayLeftNumber--;
                // Once the remaining spins reach zero (for example, 1 decremented to 0), the
                // response's timeSlot is copied into the quota.
                if (luckState.remainNumber <= 0) {
                    luckState.timeSlot = baseDataBean.data.timeSlot;
                }
                this.owner.setWinIndex(baseDataBean.data.index);
                this.owner.onPointReceived(baseDataBean.data);
                PrefsHelper.INSTANCE.putInt(context, this.owner.getLuckKey(), 0);
            }
        }
    }
}
