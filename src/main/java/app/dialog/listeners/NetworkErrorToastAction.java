/*
 * Shared Rx error handler that ignores the Throwable itself and shows one fixed toast asking the
 * user to try again later.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

public final class NetworkErrorToastAction implements Action1<Throwable> {
    public static final NetworkErrorToastAction INSTANCE = new NetworkErrorToastAction();

    @Override
    public final void call(Throwable th) {
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
