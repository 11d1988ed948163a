/*
 * Rx error callback, shared through INSTANCE, that drops the Throwable without logging or
 * reporting it.
 */
package app.ui.action;

public final class SilentErrorAction<T> implements rx.functions.Action1<Throwable> {

    public static final SilentErrorAction INSTANCE = new SilentErrorAction();

    @Override
    public final void call(Throwable it) {
    }

}
