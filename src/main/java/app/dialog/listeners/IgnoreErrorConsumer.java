package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

/**
 * 功能：容错消费者（忽略错误）
 */
public final class IgnoreErrorConsumer<T> implements u100_2<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    /**
     * Drops the error so a failed request neither crashes nor reports anything.
     */
    @Override
    public final void call(Throwable it) {
    }
}
