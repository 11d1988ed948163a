/*
 * Acts as the process-wide uncaught-exception hook installed by CrashReporter. It turns a crash
 * into report data and stores it under a per-app-key cache key, so that CrashReporter.init can
 * send it on the next start. It then notifies any registered callback and hands the exception to
 * the handler that was the default before installation.
 */
package sdk.crash.report;

import android.os.Process;

import com.mediamain.android.base.util.CommonUtils;

import app.sdk.core.SdkCore;
import app.sdk.core.base.util.cache.CrashCache;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Set just before forwarding, so the catch block below does not pass the same exception to
        // the default handler a second time.
        boolean passedOn = false;
        try {
            if (ex == null) {
                // 无异常信息：交给默认处理器，否则结束进程
                if (CrashReporter.getDefaultHandler() != null) {
                    CrashReporter.getDefaultHandler().uncaughtException(thread, null);
                } else {

                    // With no earlier handler to chain to, the process is ended here after a
                    // two-second pause.
                    try {
                        Thread.sleep(2000);
                    } catch (Exception e) {
                    }
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }
                return;
            }

            String crashReport = CrashReporter.getCrashReport(ex);

            String logString = CommonUtils.buildReportData(SdkCore.getContext(), CrashReporter.getAppType(), CrashReporter.getAppChannel(), CrashReporter.getAppKey(), crashReport, "2", false);


            CrashCache.put("tuia_sdk_app_crash:" + CrashReporter.getAppKey(), logString);
            if (CrashReporter.getCallback() != null) {
                CrashReporter.getCallback().onCrash(crashReport, ex);
            }

            if (CrashReporter.getDefaultHandler() != null) {
                passedOn = true;
                CrashReporter.getDefaultHandler().uncaughtException(thread, ex);
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (!passedOn && ex != null && CrashReporter.getDefaultHandler() != null) {
                CrashReporter.getDefaultHandler().uncaughtException(thread, ex);
            }
        }
    }
}
