/*
 * Error handler for a failed ad request: clears RewardAdManager's loading flag and shows the same
 * poor-network toast as a 10055 reply.
 */
package app.ads;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

/**
 * 请求失败时结束加载并提示网络环境差
 */
public final class NetworkErrorCallback<T> implements Action1<Throwable> {
    public static final NetworkErrorCallback INSTANCE = new NetworkErrorCallback();

    @Override
    public final void call(Throwable t) {
        RewardAdManager.INSTANCE.setLoading(false);
        ToastUtil.show("网络环境差，请稍后再试");
    }

    public NetworkErrorCallback() {
    }
}
