/*
 * Logs, under the tag LogTime, the milliseconds elapsed since the previous log call, or since
 * class loading for the first call, while enabled is true.
 */
package app.util;

import android.os.SystemClock;
import android.util.Log;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LogTimer {
    public static final LogTimer INSTANCE = new LogTimer();

    public static boolean enabled = true;
    public static long lastTime = 0;

    static {
        lastTime = SystemClock.elapsedRealtime();
    }

    @JvmStatic
    public static final void log(@NotNull String s) {
        if (enabled) {
            long now = SystemClock.elapsedRealtime();
            Log.d("LogTime", "[" + (now - lastTime) + "ms]:" + s);
            // Taken after Log.d, so the next interval excludes this call's own logging time.
            lastTime = SystemClock.elapsedRealtime();
        }
    }
}
