package app.dialog.listeners;

import u10c.Oou1010000Oo.u100_2;

public final class RetryOnErrorAction<T> implements u100_2<Throwable> {
    public final MainFragment owner;

    public RetryOnErrorAction(MainFragment owner) {
        this.owner = owner;
    }

    // On failure, retry after a short delay
    @Override
    public final void call(Throwable th) {
        // Each failure schedules exactly one retry, 1500 ms later, on the fragment's main handler.
        MainFragment.getMainHandler(this.owner).postDelayed(new RetryRunnable2(this), 1500);
    }
}
