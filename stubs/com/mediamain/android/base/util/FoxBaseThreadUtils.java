// Stand-in for the H5 ad SDK (com.mediamain.android) thread helper: tasks run on one background
// worker (threads from UtilsThreadFactory) and report back on the main thread; its runnables are
// the SDK's own classes in ads.tracking.util.
package com.mediamain.android.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ads.tracking.util.ExecutorTimerTask;
import ads.tracking.util.OwnedThread;
import ads.tracking.util.TaskCancelRunnable;
import ads.tracking.util.TaskFailureNotifier;
import ads.tracking.util.TaskResultDoneRunnable;
import ads.tracking.util.TaskTimeoutTask;
import ads.tracking.util.UncaughtExceptionPrinter;

public class FoxBaseThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Timer TIMER = new Timer("fox-thread-timer", true);
    private static ExecutorService single;

    private static synchronized ExecutorService single() {
        if (single == null) {
            single = Executors.newSingleThreadExecutor(new UtilsThreadFactory("fox-single"));
        }
        return single;
    }

    public static <T> void executeBySingleWithDelay(Task<T> task, long delay, TimeUnit unit) {
        TIMER.schedule(new ExecutorTimerTask(single(), task), unit.toMillis(delay));
    }

    public static final class UtilsThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        public UtilsThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new OwnedThread(this, r, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            thread.setUncaughtExceptionHandler(new UncaughtExceptionPrinter(this));
            return thread;
        }
    }

    public abstract static class Task<T> implements Runnable {
        private volatile boolean done;
        private volatile boolean cancelled;
        private volatile boolean timedOut;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        public void onDone() {
            done = true;
        }

        public boolean isDone() {
            return done;
        }

        public void timeout() {
            timedOut = true;
        }

        public void cancel() {
            if (done || cancelled) {
                return;
            }
            cancelled = true;
            MAIN.post(new TaskCancelRunnable(this));
        }

        public Task<T> setTimeout(long timeoutMillis, OnTimeoutListener listener) {
            TIMER.schedule(new TaskTimeoutTask(this, listener), timeoutMillis);
            return this;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            try {
                T result = doInBackground();
                if (!cancelled && !timedOut) {
                    MAIN.post(new TaskResultDoneRunnable(this, result));
                }
            } catch (Throwable t) {
                if (!cancelled && !timedOut) {
                    MAIN.post(new TaskFailureNotifier(this, t));
                }
            }
        }

        public interface OnTimeoutListener {
            void onTimeout();
        }
    }
}
