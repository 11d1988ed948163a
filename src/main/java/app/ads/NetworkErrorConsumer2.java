/*
 * Rx error action for interstitial requests: any Throwable clears InsertAdManager's loading flag,
 * and a toast is shown only when retryFlag equals "1". A null retryFlag shows no toast.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class NetworkErrorConsumer2<T> implements Action1<Throwable> {
    public final String retryFlag;

    public NetworkErrorConsumer2(String retryFlag) {
        this.retryFlag = retryFlag;
    }

    @Override
    public final void call(Throwable it) {
        InsertAdManager.INSTANCE.setLoading(false);
        if (Intrinsics.areEqual(retryFlag, "1")) {
            ToastUtil.showToast("网络环境差，请稍后再试");
        }
    }
}
