package app.dialog.listeners;

/**
 * Posted by RetryOnErrorAction. It reruns MainFragment.loadTopTask on the fragment whose load
 * failed.
 */
public final class RetryRunnable2 implements Runnable {
    public final RetryOnErrorAction owner;

    public RetryRunnable2(RetryOnErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.loadTopTask();
    }
}
