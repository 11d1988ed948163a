/*
 * Holds the reporter's static configuration and both sending paths. init installs CrashHandler,
 * sends a type "1" report, and resends any crash that CrashHandler cached in an earlier run.
 * reportCrash handles caught exceptions: it keeps one CrashCache entry per exception description
 * and sends it only once StackTraceUtils.saveCrashLog has marked that entry with a -1 timestamp.
 * sendReport signs each payload and posts it, and ReportCallback handles the reply.
 */
package sdk.crash.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.mediamain.android.base.config.FoxBaseConstants;
import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.base.util.CommonUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import app.sdk.core.SdkCore;
import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.CrashSigner;
import app.sdk.core.base.util.cache.CrashCache;

public final class CrashReporter {
    public static int appType;
    public static String appId;
    public static String appKey;
    public static String appSecret;
    public static String appVersionName;
    public static int appVersionCode;
    public static String appChannel;
    /**
     * Captured in the static block before installWithCallback replaces it, so CrashHandler
     * forwards to the handler that was the default when this class loaded, not to the crashHandler
     * installed here.
     */
    public static final Thread.UncaughtExceptionHandler defaultHandler;
    public static final Thread.UncaughtExceptionHandler crashHandler;
    @SuppressLint("SimpleDateFormat")
    public static final Format dateFormat = new SimpleDateFormat("MM-dd_HH-mm-ss");
    public static CrashCallback callback;

    static {
        try {
            // If the package lookup fails, appVersionName stays null and appVersionCode stays 0,
            // and getLogHead prints those values.
            PackageManager manager = SdkCore.getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SdkCore.getContext().getPackageName(), 0);
            if (null != info) {
                appVersionName = info.versionName;
                appVersionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new CrashHandler();
    }

    public static int getAppType() {
        return appType;
    }

    public static CrashCallback getCallback() {
        return callback;
    }

    @SuppressLint("MissingPermission")
    public static void init(Context context, String appId, int appType, String appChannel) {
        CrashReporter.appId = appId;
        CrashReporter.appType = appType;
        CrashReporter.appChannel = appChannel;
        try {
            // install does not read its key argument, and it resets the callback to null.
            install("");
            // Must run before the cache lookup below, because sendReport fills appKey from
            // CommonUtils when it is empty, and the lookup key is built from appKey.
            sendReport("", "1", false);

            // CrashHandler wrote this entry at crash time. ReportCallback empties it only after a
            // type "2" send gets a response with a body, so the crash is resent on every init
            // until then.
            String crashStr = CrashCache.get("tuia_sdk_app_crash:" + appKey);
            if (!CommonUtils.isEmpty(crashStr)) {
                sendReport(crashStr, "2", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return defaultHandler;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static String getCrashReport(Throwable ex) {
        return buildCrashReport(ex);
    }

    public static String buildCrashReport(Throwable ex) {
        // The empty result matters because getFullStackTrace cannot handle an empty cause list.
        if (ex == null) {
            return "";
        }
        String stackTrace = StackTraceUtils.getFullStackTrace(ex);
        return getLogHead() + stackTrace;
    }

    public static void install(String key) {
        installWithCallback(key, null);
    }

    /**
     * 异常捕获
     */
    public static void installWithCallback(String key, final CrashCallback callback) {
        CrashReporter.callback = callback;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    public static void reportCrash(Throwable ex) {
        try {
            // Nothing is recorded or sent unless the switch key exists in preferences with a value
            // above zero.
            if (!FoxBaseSPUtils.getInstance().containsKey("tuia_sdk_error_report_switch")) {
                return;
            }

            if (FoxBaseSPUtils.getInstance().getInt("tuia_sdk_error_report_switch", 0) <= 0) {
                return;
            }
            // Building the report also runs StackTraceUtils.reportCrashType, which may already
            // have written or marked the same cache entry that is read below.
            String crashReport = buildCrashReport(ex);

            // getLogHead yields ten lines (indices 0 to 9), so index 10 is the throwable's
            // description line, which serves as the per-exception cache key.
            String[] arrContent = crashReport.split("\n");

            // 是否已经记录该异常（日志头之后的异常描述行作为缓存键）
            String crashCacheStr = CrashCache.get(arrContent[10]);
            if (TextUtils.isEmpty(crashCacheStr)) {
                String longString = System.currentTimeMillis() + "\n" + crashReport;
                CrashCache.put(arrContent[10], longString);
                return;
            }

            // 首行时间戳大于 0 时不上报
            String[] arrCache = crashCacheStr.split("\n");
            // A real timestamp means the entry is still waiting; only a -1 written by saveCrashLog
            // lets the send below happen.
            try {
                if (Long.parseLong(arrCache[0]) > 0) {
                    return;
                }

                sendReport(CommonUtils.buildReportData(SdkCore.getContext(), appType, appChannel, appKey, crashCacheStr, "2", true), "2", true);
            } catch (NumberFormatException e) {
            }

            // Reached after a send, or when the stored first line is not a number; either way the
            // fresh timestamp blocks further sends until the entry is marked again.
            String longString = System.currentTimeMillis() + "\n" + crashReport;
            CrashCache.put(arrContent[10], longString);
        } catch (Exception e) {
        }
    }

    /**
     * The header is exactly ten newline-terminated lines, and reportCrash and saveCrashLog index
     * by that count; adding or removing a line shifts their cache keys.
     */
    public static String getLogHead() {
        StringBuilder head = new StringBuilder();
        head.append("************* Log Head ****************\n");
        head.append("Time Of Crash      : ");
        head.append(dateFormat.format(new Date(System.currentTimeMillis())));
        head.append("\n");
        head.append("Device Manufacturer: ");
        head.append(Build.MANUFACTURER);
        head.append("\n");
        head.append("Device Model       : ");
        head.append(Build.MODEL);
        head.append("\n");
        head.append("Android Version    : ");
        head.append(Build.VERSION.RELEASE);
        head.append("\n");
        head.append("Android SDK        : ");
        head.append(Build.VERSION.SDK_INT);
        head.append("\n");
        head.append("App VersionName    : ");
        head.append(appVersionName);
        head.append("\n");
        head.append("App VersionCode    : ");
        head.append(appVersionCode);
        head.append("\n");
        head.append("SDK VersionCode    : ");
        head.append("3.1.1.1");
        head.append("\n");
        head.append("************* Log Head ****************\n");
        return head.toString();
    }

    public static void sendReport(String crashReport, String crashType, boolean hasSend) {
        try {
            if (null == SdkCore.getContext()) {
                return;
            }

            // Credentials are fetched from CommonUtils only when either is missing; if they are
            // still empty afterwards, the report is dropped.
            if (CommonUtils.isEmpty(appKey)
                    || CommonUtils.isEmpty(
                    appSecret)) {
                appKey = CommonUtils.getAppKey();
                appSecret = CommonUtils.getAppSecret();
            }
            if (
                    CommonUtils.isEmpty(
                            appKey) || CommonUtils.isEmpty(
                            appSecret)) {
                return;
            }

            long time = System.currentTimeMillis();

            if (CommonUtils.isEmpty(crashReport)) {
                // 构造异常信息（可选）
                crashReport = CommonUtils.buildReportData(SdkCore.getContext(), appType, appChannel, appKey, "", crashType, false);
            }

            // 生成签名
            int nonce = (int) (100000 * (Math.random() * 9 + 1));
            // nonce runs from 100000 to 999999: Math.random() * 9 + 1 lies in [1, 10), and
            // multiplying by 100000 then truncating gives six digits.
            String sbtr = "appSecret=" + appSecret + "&md=" + crashReport + "&nonce=" + nonce + "&timestamp=" + time;
            String signature = CommonUtils.digest(sbtr);

            // 组装请求参数
            HashMap<String, Object> cacheValues = new HashMap<>();
            cacheValues.put("time", time);
            cacheValues.put("appKey", appKey);
            cacheValues.put("nonce", nonce);
            cacheValues.put("signature", signature);
            cacheValues.put("md", crashReport);
            String reportCache = CrashSigner.toParamString(cacheValues);

            // A second signature, over the parameter string of the same five fields, uses the
            // constant key; the JSON body is built before sign is added, so sign is put in
            // separately.
            String sign = CommonUtils.sign(reportCache, FoxBaseConstants.KEY_SECRET);
            JSONObject jsonObject = new JSONObject(cacheValues);

            jsonObject.put("sign", sign);
            cacheValues.put("sign", sign);
            // hasSend becomes ReportCallback's silent flag, so sends from reportCrash never clear
            // the cached crash entry.
            HttpClient.post(FoxBaseUrl.BASE_SDK_REPORTCRASH).jsonBody(jsonObject.toString()).execute(new ReportCallback(hasSend, crashType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CrashHandler calls this after caching the report and before passing the crash to the default
     * handler.
     */
    public interface CrashCallback {
        void onCrash(String crashReport, Throwable throwable);
    }
}
