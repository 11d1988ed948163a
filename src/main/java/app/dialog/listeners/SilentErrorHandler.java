/*
 * Stateless, so the single INSTANCE can be shared; each call drops the throwable, including null,
 * and does nothing.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 静默错误处理
 * 直接消费Throwable，不做任何操作
 */
public final class SilentErrorHandler implements Action1<Throwable> {

    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    @Override
    public final void call(Throwable throwable) {

    }

}
