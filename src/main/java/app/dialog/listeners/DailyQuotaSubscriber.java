/*
 * Handles the daily quota response for LuckyWheelFragment. While the fragment still has a context,
 * it marks the user visible and may reset today's stored spin count. It then closes the loading
 * dialog, stores the quota on the fragment and redraws the wheel view.
 */
package app.dialog.listeners;

import android.content.Context;

import com.jalrarix.walke.base.BaseDataBean;

import kotlin.jvm.internal.Intrinsics;
import app.sign.model.DailyQuota;
import ads.mediation.LoadingDialogHelper;
import ads.mediation.PrefsHelper;

public final class DailyQuotaSubscriber implements rx.functions.Action1<BaseDataBean<DailyQuota>> {
    public final LuckyWheelFragment owner;

    public DailyQuotaSubscriber(LuckyWheelFragment luckyWheelFragment) {
        this.owner = luckyWheelFragment;
    }

    @Override
    public final void call(BaseDataBean<DailyQuota> baseDataBean) {
        Context context = this.owner.getContext();
        // A detached fragment has no context, so the response is dropped and the loading dialog is
        // not dismissed here.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context ?: return@subscribe");
            this.owner.setUserVisible(true);
            // Only a remaining count of exactly 3 resets today's counter to 0; any other count
            // leaves the stored value as it is.
            if (baseDataBean.data.remainNumber == 3) {
                PrefsHelper.INSTANCE.putInt(context, this.owner.getTodayLuckKey(), 0);
            }
            LoadingDialogHelper.INSTANCE.dismissLoadingDialog();
            this.owner.setLuckState(baseDataBean.data);
            this.owner.updateLuckView();
        }
    }
}
