// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.sdk.util;

import android.util.Log;

public class LogUtil {
    public static void printError(String message) {
        Log.e("BDAdvance", String.valueOf(message));
    }
}
