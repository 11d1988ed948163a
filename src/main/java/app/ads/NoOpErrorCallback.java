/*
 * Error handler that discards the Throwable, for subscriptions whose failures need no reaction;
 * INSTANCE is a shared stateless copy.
 */
package app.ads;

import rx.functions.Action1;

/**
 * 错误回调的空实现，忽略错误
 */
public final class NoOpErrorCallback<T> implements Action1<Throwable> {
    public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

    @Override
    public final void call(Throwable t) {
    }

    public NoOpErrorCallback() {
    }
}
