// Stand-in for the H5 ad SDK (com.mediamain.android) log helper: writes to android.util.Log.
package com.mediamain.android.base.util;

import android.util.Log;

public class FoxBaseLogUtils {
    private static final String TAG = "FoxSDK";

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents != null) {
            for (Object o : contents) {
                sb.append(o);
            }
        }
        return sb.toString();
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void v(Object... contents) {
        Log.v(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag == null ? TAG : tag, join(contents));
    }

    public static void vTag(String tag, Object... contents) {
        Log.v(tag == null ? TAG : tag, join(contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag == null ? TAG : tag, join(contents));
    }
}
