package app.ads;

import app.sign.model.AdSlot2;
import ads.mediation.ToastUtil;

import rx.functions.Action1;

public final class NetworkErrorConsumer<T> implements Action1<Throwable> {
    public final AdSlot2 listener;

    @Override
    public final void call(Throwable t) {
        // Only adId "1" shows the toast, but the loading flag is cleared for every slot.
        if ("1".equals(listener.adId)) {
            ToastUtil.show("网络环境差，请稍后再试");
        }
        InsertAdManager.INSTANCE.setLoading(false);
    }

    public NetworkErrorConsumer(AdSlot2 listener) {
        super();
        this.listener = listener;
    }
}
