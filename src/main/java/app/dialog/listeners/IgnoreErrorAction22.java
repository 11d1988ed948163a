/*
 * A singleton Rx error handler that does nothing: any Throwable it receives is ignored.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class IgnoreErrorAction22 implements Action1<Throwable> {

    public static final IgnoreErrorAction22 INSTANCE = new IgnoreErrorAction22();

    @Override
    public void call(Throwable it) {
    }
}
