/*
 * Handles a failed double-claim request. It shows a poor-network toast, still marks the cash as
 * claimed, and asks the sign-in owner to refresh its sign-in data.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

/**
 * 加倍领取失败回调
 */
public final class NetworkErrorHandler implements Action1<Throwable> {
    public final VideoAdListener2 owner;

    public NetworkErrorHandler(VideoAdListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Throwable thr) {
        ToastUtil.show("网络环境差，请稍后再试");
        owner.owner.setCashClaimed(true);
        owner.owner.refreshSignIn();
    }
}
