/*
 * Shared error handler whose call does nothing, so any failure passed to it is dropped.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 功能：容错消费者（忽略错误）
 */
public final class IgnoreErrorConsumer implements Action1<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void call(Throwable it) {
    }
}
