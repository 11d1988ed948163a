/*
 * Rx error consumer that discards any Throwable; one shared INSTANCE.
 */
package app.ui.action;

import rx.functions.Action1;

public final class IgnoreErrorAction2<T> implements Action1<Throwable> {
    public static final IgnoreErrorAction2 INSTANCE = new IgnoreErrorAction2();

    @Override
    public final void call(Throwable it) {
    }
}
