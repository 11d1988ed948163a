/*
 * Holds one shared Action1 that swallows any Throwable, for callers that need a default error
 * callback.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 静默错误动作
 *
 * <p>作为默认的错误回调，不执行任何操作，可用于忽略不重要的错误</p>
 */
public final class SilentErrorAction implements Action1<Throwable> {
    public static final SilentErrorAction instance = new SilentErrorAction();

    @Override
    public final void call(Throwable t) {
        // 无操作
    }
}
