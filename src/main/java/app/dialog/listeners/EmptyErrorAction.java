package app.dialog.listeners;

import reactive.functions.ConsumerCallback;

/**
 * Shared no-op error consumer. Every error is dropped without logging.
 */
public final class EmptyErrorAction<T> implements ConsumerCallback<Throwable> {
    public static final EmptyErrorAction INSTANCE = new EmptyErrorAction();

    @Override // reactive.functions.ConsumerCallback
    public final void call(Throwable th) {
    }
}
