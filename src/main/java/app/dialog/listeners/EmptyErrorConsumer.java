package app.dialog.listeners;

import reactive.functions.ConsumerCallback;

/**
 * Shared error handler that ignores every throwable, so failures give no feedback.
 */
public final class EmptyErrorConsumer<T> implements ConsumerCallback<Throwable> {
    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer<>();

    @Override // reactive.functions.ConsumerCallback
    public final void call(Throwable th) {
    }
}
