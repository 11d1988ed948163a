// Stand-in for the H5 ad SDK (com.mediamain.android) log helper: writes to android.util.Log, and
// to a day file util_yyyy_MM_dd.txt in the SDK folder "log" (print2File).
package com.mediamain.android.base.util;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** The tag of a log line and the head written before it in the file. */
    public static final class TagHead {
        public String tag;
        public String fileHead;
    }

    public static boolean isMatchLogFileName(String name) {
        return name != null && name.matches("^util_[0-9]{4}_[0-9]{2}_[0-9]{2}\\.txt$");
    }

    /** Appends one line (time, level, tag, message) to today's log file. */
    public static void print2File(int level, String tag, String msg) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(f.Ooā0000Oo("log", "util_" + day + ".txt"), true)) {
            out.write(time + " " + level + " " + tag + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "log file", e);
        }
    }
}
