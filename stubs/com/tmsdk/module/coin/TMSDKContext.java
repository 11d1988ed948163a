// Stand-in for the Tencent coin-task SDK (com.tmsdk.module.coin): only the members this app calls.
// init() accepts the config at once and gives the device a GUID; no server is contacted.
package com.tmsdk.module.coin;

import android.content.Context;

import java.util.UUID;

public final class TMSDKContext {
    private static Context appContext;
    private static AbsTMSConfig config;
    private static String guid;
    private static boolean logEnabled;
    private static boolean autoConnection;

    private TMSDKContext() {
    }

    public static void setTMSDKLogEnable(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean init(Context context, AbsTMSConfig tmsConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = tmsConfig;
        if (guid == null) {
            guid = UUID.randomUUID().toString();
        }
        return true;
    }

    public static void setAutoConnectionSwitch(Context context, boolean allow) {
        autoConnection = allow;
    }

    public static String getGUID() {
        return guid;
    }

    public static Context getApplicationContext() {
        return appContext;
    }

    public static int getCoinProductId() {
        return 0;
    }
}
