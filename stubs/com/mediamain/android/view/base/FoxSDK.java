// Stand-in for the H5 ad SDK (com.mediamain.android) entry point: keeps the application context
// and the app key/secret (stand-in values), and starts the SDK's crash reporter (sdk/crash/report)
// with crash reports switched on in the SDK's config.
package com.mediamain.android.view.base;

import android.app.Application;
import android.content.Context;

import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import app.analytics.AppVersion;
import app.sdk.core.SdkCore;
import sdk.crash.report.CrashReporter;

public class FoxSDK {
    private static Context context;
    private static String appKey = "fox-standin-app-key";
    private static String appSecret = "fox-standin-app-secret";
    /** A web view kept ready for pages that preload. */
    public static FoxBaseSdkWebView mPreweb;
    /** The kind of host the crash reports name: 1, an app on a phone. */
    static final int APP_TYPE = 1;

    public static void init(Application application) {
        if (application != null) {
            context = application.getApplicationContext();
            SdkCore.initialized = true;
            if (!FoxBaseSPUtils.getInstance().containsKey("tuia_sdk_error_report_switch")) {
                FoxBaseSPUtils.getInstance().setInt("tuia_sdk_error_report_switch", 1);
            }
            CrashReporter.init(context, context.getPackageName(), APP_TYPE, AppVersion.getChannel(context));
        }
    }

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
        init(application);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }
}
