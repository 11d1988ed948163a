package app.ui.action;

/**
 * Error handler that ignores the throwable entirely and does nothing.
 */
public final class SilentThrowableAction<T> implements u10c.Oou1010000Oo.u100_2<Throwable> {

    public static final SilentThrowableAction INSTANCE = new SilentThrowableAction();

    @Override
    public final void call(Throwable t) {
    }


}
