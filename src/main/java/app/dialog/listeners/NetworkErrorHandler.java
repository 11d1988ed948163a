package app.dialog.listeners;

import ads.mediation.ToastUtil;

import u10c.Oou1010000Oo.u100_2;

/**
 * 加倍领取失败回调
 */
public final class NetworkErrorHandler<T> implements u100_2<Throwable> {
    public final VideoAdListener owner;

    public NetworkErrorHandler(VideoAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Throwable thr) {
        ToastUtil.show("网络环境差，请稍后再试");
        // Even on failure the claim is marked done and the sign state is refreshed.
        DoubleSignHolder.setCashClaimed(owner.owner, true);
        DoubleSignHolder.invokeRefreshSign(owner.owner);
    }
}
