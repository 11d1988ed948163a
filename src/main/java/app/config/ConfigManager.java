/*
 * Static holder for the app context, the loaded config and a server clock offset in seconds, from
 * which server time and the token are derived.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import com.garvetix.read.bean.ConfigBean;

public class ConfigManager {
    
    public static Context appContext;
    
    public static ConfigBean config;
    // 本地与服务器时间差
    public static long timeOffset = 0L;

    public static Context getContext() {
        return appContext;
    }

    /**
     * Returns epoch seconds, and the offset is applied only once config is set: 10,500 ms with an
     * offset of -3 gives 10 - 3 = 7.
     */
    public static long getServerTime() {
        if (config == null) {
            Log.i("ConfigMgr", "返回本地时间");
            return System.currentTimeMillis() / 1000;
        }
        return (System.currentTimeMillis() / 1000) + timeOffset;
    }

    public static String getToken() {
        return config == null ? "" : config.token;
    }
    
}
