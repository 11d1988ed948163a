/*
 * Runs SDK work on two shared pools, each created on first use and then reused by every later
 * call. doWork queues one-off tasks on a three-thread pool, and doScheduledWork repeats a
 * ScheduledRunnable on a two-thread scheduler, handing the runnable its ScheduledFuture. A task
 * that is rejected is logged and dropped instead of being thrown back to the caller.
 */
package com.tz.sdk.core.utils.thread;

import androidx.annotation.NonNull;

import com.tz.sdk.core.utils.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 *
 * 线程工具类，用于执行异步或循环操作。
 *
 */
public final class ThreadUtil
{

    /**
     * Volatile so that the double-checked creation below makes a fully built pool visible to every
     * thread; both fields stay null until first needed.
     */
    public static volatile ExecutorService fixedPool;
    public static volatile ScheduledExecutorService scheduledPool;

    /**
     *
     * 执行异步任务
     *
     * @param runnable
     *        任务
     */
    public static void doWork (@NonNull Runnable runnable) {
        if (fixedPool == null) {
            // The unlocked check skips locking once the pool exists; the second check inside the
            // lock stops two racing callers from each creating a pool.
            synchronized (ThreadUtil.class) {
                if (fixedPool == null) {
                    fixedPool = Executors.newFixedThreadPool(3);
                }
            }
        }
        // A rejected task, for example after the pool is shut down, is only logged here and never
        // runs.
        try {
            fixedPool.execute(runnable);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
            LogUtil.error("TZSDK_ThreadUtil_doWork", e.getLocalizedMessage(),
                    false);
        }
    }

    /**
     *
     * 执行定时循环的任务
     *
     * @param runnable
     *        任务
     * @param delay
     *        任务开始执行距离现在的时间间隔
     * @param frequency
     *        每次执行的时间间隔
     * @param timeUnit
     *        单位
     */
    public static void doScheduledWork (@NonNull ScheduledRunnable runnable,
                                        long delay, long frequency,
                                        TimeUnit timeUnit) {
        if (scheduledPool == null) {
            synchronized (ThreadUtil.class) {
                if (scheduledPool == null) {
                    scheduledPool = Executors.newScheduledThreadPool(2);
                }
            }
        }
        try {
            // With a fixed delay, frequency is counted from the end of one run to the start of the
            // next, so a slow run pushes later runs back.
            runnable.setFuture(scheduledPool.scheduleWithFixedDelay(runnable,
                    delay, frequency, timeUnit));
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
            LogUtil.error("TZSDK_ThreadUtil_doScheduledWork",
                    e.getLocalizedMessage(), false);
        }
    }

}
