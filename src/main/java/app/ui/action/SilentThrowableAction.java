/*
 * Shared Rx error callback whose call ignores the Throwable entirely.
 */
package app.ui.action;

public final class SilentThrowableAction<T> implements rx.functions.Action1<Throwable> {

    public static final SilentThrowableAction INSTANCE = new SilentThrowableAction();

    @Override
    public final void call(Throwable t) {
    }


}
