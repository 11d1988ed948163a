/*
 * Error handler that clears the reward ad loading flag and then shows a network error toast.
 */
package app.ads;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

public final class LogoutErrorConsumer<T> implements Action1<Throwable> {
    public static final LogoutErrorConsumer instance = new LogoutErrorConsumer();

    @Override
    public final void call(Throwable throwable) {
        RewardAdManager.INSTANCE.setLoading(false);
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
