/*
 * Creates worker threads named httpdns followed by the next generated id, at priority 4, just
 * below Thread.NORM_PRIORITY. Each thread gets its own CrashReporter as its uncaught exception
 * handler.
 */
package httpdns.thread;

import httpdns.crash.CrashReporter;
import java.util.concurrent.ThreadFactory;

public final class HttpDnsThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Thread crashAwareThread = new Thread(runnable, "httpdns" + ThreadIdGenerator.nextId());
        crashAwareThread.setPriority(4);
        crashAwareThread.setUncaughtExceptionHandler(new CrashReporter());
        return crashAwareThread;
    }
}
