/*
 * Turns a throwable's cause chain into report text, with the root cause printed first and each
 * wrapper after it as "Caused by". Frames shared with the next wrapper are trimmed.
 * reportCrashType then either records a type code or passes the text to saveCrashLog. saveCrashLog
 * stamps each exception's cache entry and marks it -1 for reportCrash once the interval passes.
 */
package sdk.crash.report;

import android.text.TextUtils;

import com.mediamain.android.base.util.FoxBaseSPUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import app.sdk.core.base.util.cache.CrashCache;

public class StackTraceUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static String getFullStackTrace(Throwable throwable) {

        List<Throwable> throwables = new ArrayList<>();
        Throwable tempThrowable = throwable;
        // The contains check stops on a cycle in the cause chain. A null throwable leaves the list
        // empty, and the get below then fails.
        while (tempThrowable != null && !throwables.contains(tempThrowable)) {

            throwables.add(tempThrowable);
            tempThrowable = tempThrowable.getCause();
        }


        int count = throwables.size();

        List<String> frames = new ArrayList<>();
        List<String> nextTrace = getStackTraceLines(throwables.get(count - 1));
        // Iterates from the root cause at the last index outward. For A caused by B: at i = 1, B
        // is printed plainly without the frames it shares with A; at i = 0, " Caused by: A" is
        // printed with all of A's frames.
        for (int i = count; --i >= 0; ) {
            List<String> trace = nextTrace;
            if (i != 0) {

                nextTrace = getStackTraceLines(throwables.get(i - 1));
                removeCommonFrames(trace, nextTrace);
            }

            if (i == (count - 1)) {
                frames.add(throwables.get(i) + "");
            } else {
                frames.add(" Caused by: " + throwables.get(i).toString());
            }
            frames.addAll(trace);
        }

        StringBuilder trace = new StringBuilder();

        for (String line : frames) {
            trace.append(line).append(LINE_SEPARATOR);
        }

        reportCrashType(trace.toString());

        return trace.toString();
    }

    public static List<String> getStackTraceLines(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String stackTrace = sw.getBuffer().toString();
        StringTokenizer st = new StringTokenizer(stackTrace, LINE_SEPARATOR);

        List<String> lines = new ArrayList<>();
        boolean prefixFound = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // A line counts as a frame when only whitespace precedes its first "at". The first
            // non-frame line after that ends the scan, so nested "Caused by" sections and "... n
            // more" lines are left out.
            int i = token.indexOf("at");
            if (i != -1 && token.substring(0, i).trim().isEmpty()) {
                prefixFound = true;
                lines.add(token);
            } else if (prefixFound) {
                break;
            }
        }
        return lines;
    }

    public static void removeCommonFrames(List<String> causedTrace, List<String> wrapperTrace) {

        int causedStart = causedTrace.size() - 1;
        int wrapperStart = wrapperTrace.size() - 1;

        // 从后向前比较
        while(causedStart >= 0 && wrapperStart >= 0) {

            String causedCause = causedTrace.get(causedStart);

            String wrapperCause = wrapperTrace.get(wrapperStart);

            // Both lists are walked from the end in lockstep, and a mismatch does not stop the
            // walk. For example, caused [x, m, n] against wrapper [y, m, n] leaves [x].
            if (causedCause.equals(wrapperCause)) {
                causedTrace.remove(causedStart);
            }

            causedStart--;
            wrapperStart--;
        }
    }

    /**
     * 上报异常类型
     */
    public static void reportCrashType(String crashReport) {
        // Index 0 is the description line and index 1 the first frame; the frame's package is
        // tested before the description.
        String[] arrCrashInfo = crashReport.split("\n");
        if (arrCrashInfo == null || arrCrashInfo.length < 2) {
            return;
        }
        if (arrCrashInfo[1].contains("com.mediamain.android")) {
            CrashCache.put("tuia_sdk_crash_info_type", "1");
        } else if (arrCrashInfo[1].contains("com.bun.")) {
            CrashCache.put("tuia_sdk_crash_info_type", "2");
        } else if (arrCrashInfo[0].contains("Exception")) {
            saveCrashLog(arrCrashInfo);
        }
    }


    public static void saveCrashLog(String[] arrCrashReport) {
        StringBuilder crashReport = new StringBuilder();
        // 是否已经记录该异常
        String crashCache = CrashCache.get(arrCrashReport[0]);
        if (TextUtils.isEmpty(crashCache)) {
            crashReport.append(System.currentTimeMillis()).append(LINE_SEPARATOR).append(CrashReporter.getLogHead());
            for (String single : arrCrashReport) {
                crashReport.append(single).append(LINE_SEPARATOR);
            }
            CrashCache.put(arrCrashReport[0], crashReport.toString());
        } else {
            // 判断异常上报间隔：针对一条类型进行判断
            int intervalTime = FoxBaseSPUtils.getInstance().getInt("tuia_sdk_error_report_interval", -1);
            // Entry layout: index 0 holds the timestamp, 1 to 10 the log head, and 11 the
            // description line, the same key as arrCrashReport[0].
            String[] arrCache = crashCache.split("\n");
            try {
                if (Long.parseLong(arrCache[0]) + intervalTime * 60 * 1000 < System.currentTimeMillis()) {
                    // 时间戳改为 -1，标记为待上报
                    crashReport.append(-1).append(LINE_SEPARATOR);
                    for (int i = 1; i < arrCache.length; i++) {
                        crashReport.append(arrCache[i]).append(LINE_SEPARATOR);
                    }
                    // 时间戳与日志头之后的异常描述行作为缓存键
                    CrashCache.put(arrCache[11], crashReport.toString());
                }
            } catch (NumberFormatException e) {
            }
        }
    }
}
