package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import Oo0u108000Oo0.ou1030000o.u100.u104_2;
import app.sign.model.DailyQuota;
import ads.mediation.LoadingDialogHelper;
import ads.mediation.PrefsHelper;

public final class DailyQuotaSubscriber<T> implements u10c.Oou1010000Oo.u100_2<BaseDataBean<DailyQuota>> {
    public final LuckyWheelFragment owner;

    public DailyQuotaSubscriber(LuckyWheelFragment luckyWheelFragment) {
        this.owner = luckyWheelFragment;
    }

    @Override
    public final void call(BaseDataBean<DailyQuota> baseDataBean) {
        // Without a context, the reply is ignored and the loading dialog is left showing.
        Context context = this.owner.getContext();
        if (context != null) {
            u104_2.oĀ00000o((Object) context, "context ?: return@subscribe");
            LuckyWheelFragment.setUserVisible$idiom_release(this.owner, true);
            // Exactly 3 remaining resets today's spin count to 0. The data must be non-null, since
            // it is read unchecked.
            if (baseDataBean.data.remainNumber == 3) {
                PrefsHelper.INSTANCE.putInt(context, LuckyWheelFragment.access$getTodayLuckKey$p(this.owner), 0);
            }
            LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
            LuckyWheelFragment.setLuckState$idiom_release(this.owner, baseDataBean.data);
            LuckyWheelFragment.invokeUpdateLuckView(this.owner);
        }
    }
}
