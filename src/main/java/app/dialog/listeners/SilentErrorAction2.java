/*
 * Shared INSTANCE holds no state; call discards each throwable, null included, with no side
 * effect.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 静默错误处理
 * 不做任何操作，静默忽略错误
 */
public final class SilentErrorAction2 implements Action1<Throwable> {

    public static final SilentErrorAction2 INSTANCE = new SilentErrorAction2();

    @Override
    public final void call(Throwable throwable) {

    }
}
