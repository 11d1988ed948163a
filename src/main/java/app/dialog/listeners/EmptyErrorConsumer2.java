/*
 * Shared stateless Rx error action that discards the throwable, for calls whose failure needs no
 * handling.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * No-op error callback.
 */
public final class EmptyErrorConsumer2 implements Action1<Throwable> {
    public static final EmptyErrorConsumer2 INSTANCE = new EmptyErrorConsumer2();

    @Override
    public final void call(Throwable it) {
    }
}
