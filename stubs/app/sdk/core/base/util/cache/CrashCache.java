// Stand-in for the H5 ad SDK's crash cache: a key-value store kept in the SDK context's preferences.
package app.sdk.core.base.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.core.SdkCore;

public final class CrashCache {
    private CrashCache() {
    }

    private static SharedPreferences prefs() {
        Context context = SdkCore.getContext();
        return context == null ? null : context.getSharedPreferences("tuia_sdk_crash_cache", Context.MODE_PRIVATE);
    }

    /** "" when nothing is stored (or the SDK has no context yet). */
    public static String get(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static void put(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).commit();
        }
    }
}
