/*
 * Rx error consumer that discards any Throwable; use the shared INSTANCE.
 */
package app.ui.action;

import rx.functions.Action1;

public final class IgnoreErrorAction<T> implements Action1<Throwable> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    @Override
    public final void call(Throwable it) {
    }
}
