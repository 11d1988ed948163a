/*
 * Shared Rx error handler: whatever the Throwable, call shows the same toast saying the network is
 * poor and asking the user to retry later.
 */
package app.ui.action;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

public final class NetworkErrorToastHandler<T> implements Action1<Throwable> {
    public static final NetworkErrorToastHandler INSTANCE = new NetworkErrorToastHandler();

    @Override
    public final void call(Throwable th) {
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
