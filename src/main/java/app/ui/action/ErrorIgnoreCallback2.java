/*
 * Swallows any Throwable; the shared INSTANCE serves as a do-nothing error action.
 */
package app.ui.action;

public final class ErrorIgnoreCallback2<T> implements rx.functions.Action1<java.lang.Throwable> {
    public static final app.ui.action.ErrorIgnoreCallback2 INSTANCE = new app.ui.action.ErrorIgnoreCallback2<>();

    @Override
    public final void call(java.lang.Throwable throwable) {
    }
}
