/*
 * Supplies a shared Action1 error handler that accepts any Throwable and does nothing with it.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 什么都不干的异常处理器，用于忽略错误
 */
public final class IgnoreErrorAction3 implements Action1<Throwable> {
    public static final IgnoreErrorAction3 instance = new IgnoreErrorAction3();

    @Override
    public final void call(Throwable e) {
        // 什么都不做，忽略错误
    }
}
