/*
 * Holds no state, so INSTANCE serves every caller; call ignores its argument and returns at once.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 静默错误处理
 * 直接消费Throwable，不做任何处理
 */
public final class SilentErrorSubscriber implements Action1<Throwable> {

    public static final SilentErrorSubscriber INSTANCE = new SilentErrorSubscriber();

    @Override
    public final void call(Throwable throwable) {

    }

}
