/*
 * Error handler shared through INSTANCE; call does nothing, so any error routed here is dropped.
 */
package app.ui.action;

import rx.functions.Action1;

public final class RaceErrorConsumer<T> implements Action1<Throwable> {

    public static final RaceErrorConsumer INSTANCE = new RaceErrorConsumer();

    @Override
    public final void call(Throwable e) {
    }
}
