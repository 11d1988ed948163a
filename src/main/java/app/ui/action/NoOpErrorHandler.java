/*
 * Shared error handler that ignores every Throwable, so failed subscriptions neither crash nor
 * report anything.
 */
package app.ui.action;

import rx.functions.Action1;

public final class NoOpErrorHandler<T> implements Action1<Throwable> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
    }
}
