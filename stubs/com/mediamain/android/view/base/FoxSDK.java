// Stand-in for the H5 ad SDK (com.mediamain.android) entry point: keeps the application context
// and the app key/secret (stand-in values).
package com.mediamain.android.view.base;

import android.app.Application;
import android.content.Context;

import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import app.sdk.core.SdkCore;

public class FoxSDK {
    private static Context context;
    private static String appKey = "fox-standin-app-key";
    private static String appSecret = "fox-standin-app-secret";
    /** A web view kept ready for pages that preload. */
    public static FoxBaseSdkWebView mPreweb;

    public static void init(Application application) {
        if (application != null) {
            context = application.getApplicationContext();
            SdkCore.initialized = true;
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
