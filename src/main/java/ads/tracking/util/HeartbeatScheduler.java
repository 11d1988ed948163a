/*
 * Runs a task every 5 seconds on a scheduled executor and stores start and stop times in shared
 * preferences, as millisecond strings under last_on_time and last_off_time. The constructor writes
 * the start time and supplies a DialogRefreshTask or a new single-thread executor when either
 * argument is null. Nothing runs until startHeartbeat is called.
 */
package ads.tracking.util;

import android.content.Context;

import com.mediamain.android.base.util.FoxBaseSPUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import sdk.crash.report.CrashReporter;

public class HeartbeatScheduler {

    public Context context;
    public Runnable task;
    public ScheduledExecutorService executor;

    public HeartbeatScheduler(Context context, Runnable task, ScheduledExecutorService executor) {
        try {
            this.context = context;
            this.task = task;
            this.executor = executor;
            // 记录开启时间
            FoxBaseSPUtils.getInstance().setString("last_on_time", String.valueOf(System.currentTimeMillis()));
            if (null == this.task) {
                this.task = new DialogRefreshTask(this);
            }
            if (null == this.executor) {
                this.executor = Executors.newSingleThreadScheduledExecutor();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

    }

    public static void recordOffTime(HeartbeatScheduler heartbeatScheduler) {
        heartbeatScheduler.saveOffTime();
    }

    public final void saveOffTime() {
        FoxBaseSPUtils.getInstance().setString("last_off_time", String.valueOf(System.currentTimeMillis()));
    }


    public void startHeartbeat() {
        try {
            // The first run is immediate, and each later run starts 5 s after the previous one
            // finishes; every call adds another schedule of the same task.
            executor.scheduleWithFixedDelay(task, 0, 5, TimeUnit.SECONDS);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }
}
