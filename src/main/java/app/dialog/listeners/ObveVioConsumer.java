/*
 * Rx action that copies point and money from a response into the holder's DoublePointDetail config
 * and shows the fragment's storm success dialog with it.
 */
package app.dialog.listeners;

import com.jalrarix.walke.base.BaseDataBean;

import app.sign.model.DoublePointDetail;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ObveVioConsumer implements Action1<BaseDataBean<DoublePointDetail>> {
    public final VideoCompleteListenerB owner;

    public ObveVioConsumer(VideoCompleteListenerB owner) {
        this.owner = owner;
    }

    @Override
    public final void call(BaseDataBean<DoublePointDetail> it) {
        AdRewardClickListener holder = this.owner.holder;
        DoublePointDetail base = holder.config;
        // This is set before the null checks, so the config keeps -1 even when a null response
        // throws.
        base.accessDoublePoint = -1;
        if (it == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Object data = it.data;
        base.point = ((DoublePointDetail) data).point;
        if (data == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        base.money = ((DoublePointDetail) data).money;
        // The dialog gets the config object that was just changed in place.
        holder.fragment.showStormSuccessDialog(base);
    }
}
