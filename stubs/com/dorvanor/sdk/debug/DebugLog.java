// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
package com.dorvanor.sdk.debug;

import android.util.Log;

public class DebugLog {
    public static void log(String message) {
        Log.d("BDAdvance", message);
    }
}
