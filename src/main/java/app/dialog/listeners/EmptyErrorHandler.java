/*
 * Error consumer that ignores every throwable; it keeps no state, so one shared INSTANCE is
 * enough.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class EmptyErrorHandler implements Action1<Throwable> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

    @Override
    public final void call(Throwable error) {}
}
