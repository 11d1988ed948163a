package app.ui.action;

import stream.functions.ConsumerCallback;

/**
 * One shared stateless instance is enough because the error is always dropped.
 */
public final class NoOpErrorHandler<T> implements ConsumerCallback<Throwable> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override // stream.functions.ConsumerCallback
    public final void call(Throwable th) {
    }
}
