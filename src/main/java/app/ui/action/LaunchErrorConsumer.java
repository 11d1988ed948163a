/*
 * Shared error handler whose call does nothing, so errors routed here are dropped without any
 * notice.
 */
package app.ui.action;

import rx.functions.Action1;

public final class LaunchErrorConsumer<T> implements Action1<Throwable> {

    public static final LaunchErrorConsumer INSTANCE = new LaunchErrorConsumer();

    @Override
    public final void call(Throwable e) {
    }
}
