package app.ui.action;

import reactive.functions.ConsumerCallback;

/**
 * Shared error handler. Errors passed here are dropped with no feedback or logging.
 */
public final class EmptyErrorHandler<T> implements ConsumerCallback<Throwable> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public final void call(Throwable th) {
    }
}
