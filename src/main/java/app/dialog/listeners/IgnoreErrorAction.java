package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

/**
 * Shared error handler that drops every Throwable without acting on it.
 */
public final class IgnoreErrorAction<T> implements u100_2<Throwable> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    @Override
    public final void call(Throwable th) {
    }
}
