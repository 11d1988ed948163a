/*
 * Wraps the Umeng analytics and crash SDKs behind one singleton whose state lives in static
 * fields. initialize must run first: it configures the SDK, registers the crash callback, stores
 * the application context and the "common" preferences, and decides whether this launch belongs to
 * a new user. Event tracking uses the stored context without checking, while error reporting
 * checks isInitialized and does nothing before setup. The first-launch events and the
 * agree-to-main cost are sent only while isNewUser is true.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class UmengReporter {
    public static boolean isInitialized;
    /**
     * Baseline in elapsedRealtime milliseconds for the cost reported by trackFirstMainEntered;
     * this class only reads it, so it must be assigned before that call.
     */
    public static long startTime;
    public static Context appContext;
    public static SharedPreferences preferences;
    public static boolean isNewUser;
    public static final UmengReporter INSTANCE = new UmengReporter();

    public static final /* synthetic */ String access$getNetworkState(UmengReporter $this) {
        return $this.getNetworkState();
    }

    public final boolean isNewUser() {
        return isNewUser;
    }

    public final void trackSplashDestroy() {
        if (!isNewUser()) {
            return;
        }
        trackEvent("first_splash_destroy");
    }

    public final void trackLoginTimeout() {
        trackEvent("login_timeout_error");
    }

    /**
     * The flag defaults to true when absent, so only the first run after install or a data clear
     * sees true. It is written back as false at once, so later launches read false while this
     * process keeps true in memory.
     */
    public final void checkNewUser() {
        isNewUser = preferences.getBoolean("is_new_user", true);
        if (isNewUser) {
            preferences.edit().putBoolean("is_new_user", false).apply();
        }
    }

    public final void trackFirstMainEntered() {
        if (!isNewUser()) {
            return;
        }
        trackEvent("first_main_entered");
        // Cost is elapsed time since startTime, e.g. elapsedRealtime 12000 minus startTime 4500
        // reports 7500 ms.
        trackCostFromAgreeToMain(SystemClock.elapsedRealtime() - startTime);
    }

    public final void trackSplashPermissionRequest() {
        if (!isNewUser()) {
            return;
        }
        trackEvent("first_splash_request_permission");
    }

    /* Fills in the default values of the optional parameters flagged in the mask. */
    public static /* synthetic */ void initialize$default(UmengReporter umengReporter, Context context, String str, String str2, int i, String str3, boolean z, int i2, Object obj) {
        // Bit 8 sets deviceType to 1, bit 16 sets pushSecret to "", and bit 32 sets isDebug to
        // false; context, appkey and channel are always passed through unchanged.
        if ((i2 & 8) != 0) {
            i = 1;
        }
        if ((i2 & 16) != 0) {
            str3 = "";
        }
        if ((i2 & 32) != 0) {
            z = false;
        }
        umengReporter.initialize(context, str, str2, i, str3, z);
    }

    public final void initialize(@NotNull Context context, @NotNull String appkey, @NotNull String channel, int deviceType, @NotNull String pushSecret, boolean isDebug) {
        // Runs before SDK setup because WebView.setDataDirectorySuffix only takes effect if called
        // before the process first uses a WebView.
        configureWebViewSuffix(context);
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.init(context, appkey, channel, deviceType, pushSecret);
        UMCrash.registerUMCrashCallback(CrashCallback.INSTANCE);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        appContext = context.getApplicationContext();
        // Preferences must exist before checkNewUser reads them, and isInitialized is set last so
        // error reports made before setup finishes are dropped.
        preferences = appContext.getSharedPreferences("common", Context.MODE_PRIVATE);
        checkNewUser();
        isInitialized = true;
    }

    public final void trackEvent(@NotNull String eventString) {
        // The label is AppVersion's static channel, which stays empty unless logVersionInfo ran
        // earlier.
        MobclickAgent.onEvent(appContext, eventString, AppVersion.channel);
    }

    /**
     * Returns only fixed section headers with no measured values; the same text goes to crash
     * callbacks and error strings.
     */
    public final String getNetworkState() {
        StringBuilder builder = new StringBuilder();
        builder.append("networkState:\n");
        builder.append("\n");
        builder.append("networkInfoStr:\n");
        builder.append("\n");
        builder.append("linkProperties\n");
        return builder.toString();
    }

    /* Gives secondary processes their own WebView data directory. */
    public final void configureWebViewSuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // The main process's name equals the package name, so only other processes get a
            // suffix, named after their own process.
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public final void reportError(@NotNull Throwable t) {
        if (!isInitialized) {
            return;
        }
        MobclickAgent.reportError(appContext, t);
    }

    public final void reportErrorString(@NotNull String str) {
        if (!isInitialized) {
            return;
        }
        Log.d("UMeng", "sendErrorString: " + getNetworkState());
        MobclickAgent.reportError(appContext, str + "\n" + getNetworkState());
    }

    public final void trackCostFromAgreeToMain(long time) {
        if (!isNewUser()) {
            return;
        }
        MobclickAgent.onEventObject(appContext, "cost_from_agree_to_main", MapsKt.<String, Object>mapOf(TuplesKt.<String, Object>to("cost", Long.valueOf(time))));
    }
}
