// Stand-in for the httpdns SDK's log (scrambled name): errors go to android.util.Log.
package httpdns.log;

import android.util.Log;

public class GoldTaskStore {
    public static void recordError(String message, Throwable error) {
        Log.e("httpdns", message, error);
    }
}
