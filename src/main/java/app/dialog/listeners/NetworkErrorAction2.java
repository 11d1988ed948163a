package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

import ads.mediation.ToastUtil;

/**
 * 网络错误处理——显示“网络环境差，请稍后再试”Toast 并通知页面加载失败。
 */
public final class NetworkErrorAction2<T> implements u100_2<Throwable> {

    public final DoubleSignVideoListener holder;

    public NetworkErrorAction2(DoubleSignVideoListener holder) {
        this.holder = holder;
    }

    @Override
    public final void call(Throwable th) {
        // Every failure shows the same toast, then tells the owner that loading failed.
        ToastUtil.show("网络环境差，请稍后再试");
        ObveVioFragment.onLoadFailed(holder.owner);
    }
}
