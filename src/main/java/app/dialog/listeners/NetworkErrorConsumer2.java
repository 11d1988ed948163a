/*
 * Stateless error action shared through INSTANCE; it ignores the throwable and always shows the
 * same poor-network toast.
 */
package app.dialog.listeners;

import ads.mediation.ToastUtil;
import rx.functions.Action1;

/**
 * 错误处理
 * 显示网络错误提示
 */
public final class NetworkErrorConsumer2 implements Action1<Throwable> {

    public static final NetworkErrorConsumer2 INSTANCE = new NetworkErrorConsumer2();

    @Override
    public final void call(Throwable throwable) {
        ToastUtil.show("网络环境差，请稍后再试");
    }
}
