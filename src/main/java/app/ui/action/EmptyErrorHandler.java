/*
 * Shared, stateless error sink for Rx subscriptions: call drops every Throwable without logging
 * it.
 */
package app.ui.action;

import rx.functions.Action1;

public final class EmptyErrorHandler<T> implements Action1<Throwable> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public final void call(Throwable th) {
    }
}
