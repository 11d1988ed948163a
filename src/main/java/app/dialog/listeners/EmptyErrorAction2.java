package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

/**
 * 空错误处理回调——忽略错误。
 */
public final class EmptyErrorAction2<T> implements u100_2<Throwable> {

    /**
     * One shared instance; errors passed to it are ignored.
     */
    public static final EmptyErrorAction2 INSTANCE = new EmptyErrorAction2();

    @Override
    public final void call(Throwable th) {
    }
}
