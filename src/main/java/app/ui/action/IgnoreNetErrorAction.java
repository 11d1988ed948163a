/*
 * Rx error consumer that swallows any Throwable it receives, via INSTANCE.
 */
package app.ui.action;

import rx.functions.Action1;

public final class IgnoreNetErrorAction<T> implements Action1<Throwable> {

    public static final IgnoreNetErrorAction INSTANCE = new IgnoreNetErrorAction();

    @Override
    public final void call(Throwable it) {
    }
}
