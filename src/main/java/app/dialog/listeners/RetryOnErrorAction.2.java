package app.dialog.listeners;

import reactive.functions.ConsumerCallback;

public final class RetryOnErrorAction<T> implements ConsumerCallback<Throwable> {
    public final IdiomFragment owner;

    public RetryOnErrorAction(IdiomFragment idiomFragment) {
        this.owner = idiomFragment;
    }

    @Override // reactive.functions.ConsumerCallback
    public final void call(Throwable th) {
        // Every error, whatever its type, schedules ReloadTask on the main handler after 1500 ms.
        // The throwable is not inspected.
        IdiomFragment.getMainHandler(this.owner).postDelayed(new ReloadTask(this), (long) 1500);
    }
}
