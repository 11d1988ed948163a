/*
 * Supplies one shared no-op error callback; every Throwable passed to it is dropped.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 错误忽略动作（空实现）
 *
 * <p>作为默认的错误回调，不执行任何操作</p>
 */
public final class ErrorIgnoringAction implements Action1<Throwable> {
    public static final ErrorIgnoringAction instance = new ErrorIgnoringAction();

    @Override
    public final void call(Throwable t) {
    }
}
