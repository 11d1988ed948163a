/*
 * Rx error action that drops every throwable; one shared INSTANCE is enough because it keeps no
 * state.
 */
package app.dialog.listeners;

import rx.functions.Action1;

/**
 * 空错误处理回调——忽略错误。
 */
public final class EmptyErrorAction2 implements Action1<Throwable> {

    public static final EmptyErrorAction2 INSTANCE = new EmptyErrorAction2();

    @Override
    public final void call(Throwable th) {
    }
}
