/*
 * RxJava error handler that ignores the Throwable and only calls the listener's onFinish, as
 * DataCallback does for a rejected response.
 */
package app.obvevio.request;

import app.game.ui.callback.ActionListener;

public final class ErrorAction<T> implements rx.functions.Action1<Throwable> {
    public final ActionListener callback;

    public ErrorAction(ActionListener actionListener) {
        this.callback = actionListener;
    }

    @Override
    public final void call(Throwable th) {
        this.callback.onFinish();
    }
}
