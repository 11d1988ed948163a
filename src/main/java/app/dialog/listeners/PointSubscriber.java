package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
import app.sign.model.DailyQuota;
import app.sign.model.RewardRecord;
import ads.mediation.PrefsHelper;

public final class PointSubscriber<T> implements u10c.Oou1010000Oo.u100_2<BaseDataBean<RewardRecord>> {
    public final LuckyWheelFragment owner;

    public PointSubscriber(LuckyWheelFragment luckyWheelFragment) {
        this.owner = luckyWheelFragment;
    }

    @Override
    public final void call(BaseDataBean<RewardRecord> baseDataBean) {
        Context context;
        // Acts only when data is present, the code is "200" and the fragment still has a context;
        // otherwise nothing changes.
        if ((baseDataBean != null ? baseDataBean.data : null) != null && u104_2.oĀ00000o((Object) baseDataBean.code, (Object) "200") && (context = this.owner.getContext()) != null) {
            u104_2.oĀ00000o((Object) context, "context ?: return@subscribe");
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            // Today's spin count is read, raised by one and stored; for example, 2 becomes 3.
            int count = PrefsHelper.INSTANCE.getInt(context, LuckyWheelFragment.access$getTodayLuckKey$p(this.owner)) + 1;
            prefsHelper.putInt(context, LuckyWheelFragment.access$getTodayLuckKey$p(this.owner), count);
            LuckyWheelFragment.setPrizeResult$idiom_release(this.owner, baseDataBean.data);
            DailyQuota luckState = LuckyWheelFragment.access$getLuckState$p(this.owner);
            // Without luck state, the prize and count are still stored, but there is no animation.
            if (luckState != null) {
                // Both counters drop by one per spin. At zero or below, the reply's timeSlot is
                // kept.
                luckState.remainNumber--;
                luckState.todayLeftNumber--;
                if (luckState.remainNumber <= 0) {
                    luckState.timeSlot = ((RewardRecord) baseDataBean.data).timeSlot;
                }
                LuckyWheelFragment.setWinIndex(this.owner, ((RewardRecord) baseDataBean.data).index);
                LuckyWheelFragment.invokeStartRollAnimation(this.owner);
                // The luck key is cleared to 0 after the animation starts.
                PrefsHelper.INSTANCE.putInt(context, LuckyWheelFragment.access$getLuckKey$p(this.owner), 0);
            }
        }
    }
}
