/*
 * Handles uncaught thread exceptions: it records the error with the thread name, logs the message
 * through the config returned by createFromBuffer, then prints the stack trace.
 */
package httpdns.crash;

import dns.common.HttpDnsConfig;
import httpdns.log.GoldTaskStore;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final void report(Throwable th) {
        HttpDnsConfig createFromBuffer = HttpDnsConfig.createFromBuffer();
        // If no config is returned, the message is not logged, but the error is still recorded and
        // printed.
        if (createFromBuffer != null) {
            createFromBuffer.log(th.getMessage());
        }
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable th) {
        try {
            GoldTaskStore.recordError("Catch an uncaught exception, " + thread.getName() + ", error message: " + th.getMessage(), th);
            report(th);
            th.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
