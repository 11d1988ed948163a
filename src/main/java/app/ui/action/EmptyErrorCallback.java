/*
 * Error handler that discards every Throwable; the shared INSTANCE holds no state, so it can be
 * reused anywhere.
 */
package app.ui.action;

import rx.functions.Action1;

public final class EmptyErrorCallback<T> implements Action1<Throwable> {
    public static final EmptyErrorCallback INSTANCE = new EmptyErrorCallback<>();

    public EmptyErrorCallback() {
    }

    @Override // rx.functions.Action1
    public final void call(Throwable t) {
    }
}
