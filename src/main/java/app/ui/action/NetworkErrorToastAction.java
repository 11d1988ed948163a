/*
 * Rx error consumer that ignores the Throwable and shows a fixed toast asking the user to try
 * again later.
 */
package app.ui.action;

import ads.mediation.ToastUtil;

import rx.functions.Action1;

public final class NetworkErrorToastAction<T> implements Action1<Throwable> {
    public static final NetworkErrorToastAction INSTANCE = new NetworkErrorToastAction();

    @Override
    public final void call(Throwable it) {
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
