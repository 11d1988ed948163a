/*
 * An RxJava error action that ignores every Throwable it receives; one shared instance is kept in
 * the static field.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class EmptyErrorConsumer implements Action1<Throwable> {
    public static final EmptyErrorConsumer instance = new EmptyErrorConsumer();

    @Override // rx.functions.Action1
    public final void call(Throwable th) {
    }
}
