/*
 * Rx error action for a double-sign video request: shows a poor-network toast, then tells the
 * video listener's owner that loading failed.
 */
package app.dialog.listeners;

import rx.functions.Action1;

import ads.mediation.ToastUtil;

/**
 * 网络错误处理——显示“网络环境差，请稍后再试”Toast 并通知页面加载失败。
 */
public final class NetworkErrorAction2 implements Action1<Throwable> {

    public final DoubleSignVideoListener holder;

    public NetworkErrorAction2(DoubleSignVideoListener holder) {
        this.holder = holder;
    }

    @Override
    public final void call(Throwable th) {
        ToastUtil.show("网络环境差，请稍后再试");
        holder.owner.onLoadFailed();
    }
}
