/*
 * Thread whose run catches any Throwable from its target, reports it and logs it under the
 * "ThreadUtils" tag. The target's errors therefore end here rather than reaching the thread's
 * uncaught exception handler.
 */
package ads.tracking.util;

import android.util.Log;

import sdk.crash.report.CrashReporter;

import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class OwnedThread extends Thread {
    public final FoxBaseThreadUtils.UtilsThreadFactory owner;

    public OwnedThread(FoxBaseThreadUtils.UtilsThreadFactory owner, Runnable target, String name) {
        super(target, name);
        this.owner = owner;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        try {
            super.run();
        } catch (Throwable e) {
            CrashReporter.reportCrash(e);
            Log.e("ThreadUtils", "Request threw uncaught throwable", e);
        }
    }
}
