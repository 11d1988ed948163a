/*
 * Blocks the calling thread for 1.5 s, then counts down FoxBaseOAUtils.countDownLatch; an
 * interrupt is passed to CrashReporter and the count-down still happens.
 */
package ads.tracking.util;

import com.mediamain.android.base.util.FoxBaseOAUtils;

import sdk.crash.report.CrashReporter;

/**
 * 延迟 1500ms 后将 FoxBaseOAUtils.countDownLatch 计数减一。
 */
public final class SplashDelayTask implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            CrashReporter.reportCrash(e);
        }
        FoxBaseOAUtils.countDownLatch.countDown();
    }
}
