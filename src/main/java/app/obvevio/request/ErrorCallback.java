/*
 * RxJava error handler with the same effect as ErrorAction: whatever Throwable arrives, it only
 * calls the listener's onFinish.
 */
package app.obvevio.request;

import app.game.ui.callback.ActionListener;

public final class ErrorCallback<T> implements rx.functions.Action1<Throwable> {
    public final ActionListener callback;

    public ErrorCallback(ActionListener actionListener) {
        this.callback = actionListener;
    }

    @Override
    public final void call(Throwable th) {
        this.callback.onFinish();
    }
}
