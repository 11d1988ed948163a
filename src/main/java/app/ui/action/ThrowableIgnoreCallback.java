/*
 * Another no-op Rx error consumer: failures passed to it are discarded, with nothing logged or
 * retried.
 */
package app.ui.action;

import rx.functions.Action1;

public final class ThrowableIgnoreCallback<T> implements Action1<Throwable> {
    public static final ThrowableIgnoreCallback INSTANCE = new ThrowableIgnoreCallback<>();

    @Override
    public final void call(Throwable it) {
    }
}
