/*
 * Reads the app's version name and distribution channel and caches both in static fields. Both
 * fields start empty, so logVersionInfo must run before any code reads channel or versionName.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import app.lib.channel.reader.ChannelReader;

public class AppVersion {
    public static String channel = "";
    public static String versionName = "";

    public static void logVersionInfo(Context context) {
        Log.d("APP_VERSION", getVersionName(context) + " || config 1.0");
        versionName = getVersionName(context);
        channel = getChannel(context);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null channel from the reader maps to "000" and an empty one to "001", so callers never get
     * null or an empty string.
     */
    public static String getChannel(Context context) {
        String rawChannel = ChannelReader.getChannel(context);
        if (rawChannel == null) {
            return "000";
        }
        if (rawChannel.isEmpty()) {
            return "001";
        }
        return rawChannel;
    }
}
