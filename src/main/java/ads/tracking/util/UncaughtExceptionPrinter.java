/*
 * Uncaught exception handler that prints only the throwable's string form to standard output,
 * without its stack trace.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class UncaughtExceptionPrinter implements Thread.UncaughtExceptionHandler {
    public final FoxBaseThreadUtils.UtilsThreadFactory owner;

    public UncaughtExceptionPrinter(FoxBaseThreadUtils.UtilsThreadFactory owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
