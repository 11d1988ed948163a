/*
 * Shared Rx error handler that discards any Throwable without logging or reacting.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class IgnoreErrorAction implements Action1<Throwable> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    @Override
    public final void call(Throwable th) {
    }
}
