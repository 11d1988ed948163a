package app.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.config.ConfigManager;

public class NetworkUtil {

    /**
     * False when the context or connectivity lookup fails, because getActiveNetworkInfo2 then
     * returns null.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null && manager.getActiveNetworkInfo() != null) {
                // Type 1 is ConnectivityManager.TYPE_WIFI, so any other active type counts as not
                // wifi.
                return manager.getActiveNetworkInfo().getType() == 1;
            }
        } catch (Exception ignored) {
            // a failed lookup counts as wifi
            return true;
        }
        return false;
    }

    /**
     * Uses the global ConfigManager context, and any exception reads as no active network.
     */
    public static NetworkInfo getActiveNetworkInfo2() {
        try {
            ConnectivityManager manager = ((ConnectivityManager) ConfigManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
            return manager.getActiveNetworkInfo();
        } catch (Exception ignored) {
        }
        return null;
    }


    /**
     * Any connected network that is not wifi is reported as "4g".
     */
    public static String getNetworkType() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return "no_net";
        }
        if (NetworkUtil.isWifi(ConfigManager.getContext())) {
            return "wifi";
        } else {
            return "4g";
        }
    }
}
