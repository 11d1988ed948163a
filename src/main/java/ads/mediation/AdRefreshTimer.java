/*
 * Holds one process-wide Timer and TimerTask in static fields. start creates a fresh pair and
 * schedules a MidnightTask on that timer, with no initial delay and a fixed one-second period.
 */
package ads.mediation;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class AdRefreshTimer {
    
    @Nullable
    public static Timer timer;
    @Nullable
    public static TimerTask task;

    /**
     * The fields are static, so every AdRefreshTimer, this shared instance included, reads and
     * replaces the same timer and task.
     */
    public static final AdRefreshTimer instance = new AdRefreshTimer();

    // Runs the task right away and then once every second
    public final void start() {
        timer = new Timer();
        task = new MidnightTask();
        Timer Timer = timer;
        if (Timer == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Timer.schedule(task, 0L, 1000L);
    }
}
