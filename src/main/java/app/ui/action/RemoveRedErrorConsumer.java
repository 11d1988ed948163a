/*
 * Error handler shared through INSTANCE; call ignores the throwable, so errors routed here are
 * dropped silently.
 */
package app.ui.action;

import rx.functions.Action1;

public final class RemoveRedErrorConsumer<T> implements Action1<Throwable> {


    public static final RemoveRedErrorConsumer INSTANCE = new RemoveRedErrorConsumer();

    @Override
    public final void call(Throwable it) {
    }
}
