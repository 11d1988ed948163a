package ads.mediation;

import android.os.SystemClock;

/**
 * 前台使用时长统计：回到前台开始计时，进入后台停止并累加。
 */
public final class UsageTimeTracker {
    public static final UsageTimeTracker INSTANCE = new UsageTimeTracker();

    /** Foreground time added up so far, in ms. */
    public static long usedMillis;
    /** elapsedRealtime when the current foreground stretch began; 0 while not timing. */
    public static long startedAt;

    public void startTiming() {
        if (startedAt == 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stopTiming() {
        if (startedAt != 0L) {
            usedMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0L;
        }
    }

    /** Clears the total and starts counting again from now. */
    public static void start() {
        reset();
        INSTANCE.startTiming();
    }

    /** Clears the total; a running stretch restarts from now. */
    public static void reset() {
        usedMillis = 0L;
        if (startedAt != 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}
