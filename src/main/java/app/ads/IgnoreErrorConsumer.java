/*
 * Rx error action that discards every Throwable; the shared INSTANCE can be passed wherever errors
 * should be ignored.
 */
package app.ads;

import rx.functions.Action1;

public final class IgnoreErrorConsumer<T> implements Action1<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void call(Throwable it) {
    }
}
