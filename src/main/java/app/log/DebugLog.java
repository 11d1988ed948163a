package app.log;

import android.util.Log;

public class DebugLog {
    /**
     * Every log call checks this one flag, so setting it false silences both levels.
     */
    public static boolean enabled = true;

    public static final void error(String tag, String msg) {
        if (enabled) {
            // Concatenating with "" turns a null msg into the text "null".
            Log.e(tag, "" + msg);
        }
    }

    public static final void info(String tag, String logData) {
        if (enabled) {
            Log.i(tag, logData);
        }
    }
}
