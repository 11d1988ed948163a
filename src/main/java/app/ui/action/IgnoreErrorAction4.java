/*
 * Rx error consumer that ignores any Throwable; reuse the INSTANCE.
 */
package app.ui.action;

import rx.functions.Action1;

public final class IgnoreErrorAction4<T> implements Action1<Throwable> {
    public static final IgnoreErrorAction4 INSTANCE = new IgnoreErrorAction4();

    @Override
    public final void call(Throwable it) {
    }
}
