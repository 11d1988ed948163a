/*
 * Shared, stateless Rx error action that ignores any Throwable it receives.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class EmptyErrorAction implements Action1<Throwable> {
    public static final EmptyErrorAction INSTANCE = new EmptyErrorAction();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
    }
}
