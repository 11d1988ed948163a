/*
 * Rx error consumer that drops every Throwable, shared through INSTANCE.
 */
package app.ui.action;

import rx.functions.Action1;

public final class IgnoreErrorAction3<T> implements Action1<Throwable> {
    public static final IgnoreErrorAction3 INSTANCE = new IgnoreErrorAction3();

    @Override
    public final void call(Throwable it) {
    }
}
