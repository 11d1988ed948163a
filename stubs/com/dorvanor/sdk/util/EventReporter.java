// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// The SDK's event report; the stand-in sends nothing and writes each event to the log.
package com.dorvanor.sdk.util;

import android.content.Context;
import android.util.Log;

public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, int event, int adType, String trackingId, int code) {
        reportWithMessage(context, event, adType, trackingId, code, "");
    }

    public void reportWithMessage(Context context, int event, int adType, String trackingId, int code, String message) {
        Log.d("BDAdvance", "event " + event + " type " + adType + " id " + trackingId + " code " + code + " " + message);
    }
}
