/*
 * Runnable that keeps calling Looper.loop on the calling thread, so that a NoClassDefFoundError
 * thrown while dispatching is logged and reported rather than ending the loop.
 */
package app.obvevio;

import android.os.Looper;
import android.util.Log;

import app.analytics.UmengReporter;

public final class LooperLoopRunner implements Runnable {

    public static final LooperLoopRunner INSTANCE = new LooperLoopRunner();

    @Override
    public void run() {
        // 持续运行消息循环：NoClassDefFoundError 上报后继续，其余异常继续抛出
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable e) {
                Log.d("LooperGuard", "attachBaseContext: " + e.getLocalizedMessage());
                e.printStackTrace();
                if (!(e instanceof NoClassDefFoundError)) {
                    throw e;
                }

                // Reached only for NoClassDefFoundError; after reporting, the while loop enters
                // Looper.loop again.
                UmengReporter.INSTANCE.reportError(e);
            }
        }
    }
}
