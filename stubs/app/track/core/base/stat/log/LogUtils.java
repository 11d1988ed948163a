// Stand-in for the Tencent beacon SDK's log: errors go to android.util.Log.
package app.track.core.base.stat.log;

import android.util.Log;

public class LogUtils {
    public static void error(String message) {
        Log.e("beacon", message);
    }
}
