/*
 * Rx error handler that ignores the error and posts RetryRunnable2 on the fragment's main handler
 * 1500 ms later, which reloads the top task.
 */
package app.dialog.listeners;

import rx.functions.Action1;

public final class RetryOnErrorAction implements Action1<Throwable> {
    public final MainFragment owner;

    public RetryOnErrorAction(MainFragment owner) {
        this.owner = owner;
    }

    // On failure, retry after a short delay
    @Override
    public final void call(Throwable th) {
        this.owner.getMainHandler().postDelayed(new RetryRunnable2(this), 1500);
    }
}
