/*
 * A shared no-op error handler for Rx subscriptions; any Throwable passed to call is discarded.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class IgnoreErrorAction2 implements Action1<Throwable> {

    public static final IgnoreErrorAction2 INSTANCE = new IgnoreErrorAction2();

    @Override
    public void call(Throwable th) {
    }
}
