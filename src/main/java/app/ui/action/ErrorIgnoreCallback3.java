/*
 * Shared Rx error action that does nothing with any Throwable it receives.
 */
package app.ui.action;

import rx.functions.Action1;

/** 静默订阅错误回调。 */
public final class ErrorIgnoreCallback3<T> implements Action1<Throwable> {

    public static final ErrorIgnoreCallback3 INSTANCE = new ErrorIgnoreCallback3<>();

    @Override
    public final void call(Throwable error) {}
}
