// Stand-in for the OneWay ad SDK (mobi.oneway.export): only the members this app calls.
package mobi.oneway.export.Ad;

import android.content.Context;

public final class OnewaySdk {
    private static String publishId;
    private static boolean debugMode;

    private OnewaySdk() {
    }

    public static void configure(Context context, String publishId) {
        OnewaySdk.publishId = publishId;
    }

    public static void setDebugMode(boolean debugMode) {
        OnewaySdk.debugMode = debugMode;
    }
}
