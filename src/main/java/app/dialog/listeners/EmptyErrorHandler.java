package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

public final class EmptyErrorHandler<T> implements u100_2<Throwable> {
    /**
     * Shared stateless instance; errors passed to it are dropped silently.
     */
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler<>();

    @Override
    public final void call(Throwable error) {}
}
