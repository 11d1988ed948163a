// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.utils.thread;

import java.util.concurrent.ScheduledFuture;

/** A repeated task that can stop its own schedule with finish(). */
public abstract class ScheduledRunnable implements Runnable {
    private ScheduledFuture<?> future;

    public void setFuture(ScheduledFuture<?> future) {
        this.future = future;
    }

    public void finish(boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
