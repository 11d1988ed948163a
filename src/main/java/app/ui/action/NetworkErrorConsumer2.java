/*
 * Error handler shared through INSTANCE that tells the user the network is poor, whatever the
 * error is.
 */
package app.ui.action;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

/** 网络错误提示 */
public final class NetworkErrorConsumer2<T> implements Action1<Throwable> {

    public static final NetworkErrorConsumer2 INSTANCE = new NetworkErrorConsumer2();

    @Override
    public final void call(Throwable it) {
        // The throwable is not inspected; every error gets this same fixed toast.
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
