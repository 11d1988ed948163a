// Stand-in for the H5 ad SDK (com.mediamain.android) event report: logs the event.
package com.mediamain.android.base.util;

public class FoxReportUtils {
    public static void report(int type, String slotId, Object data) {
        f.oĀ00000o(type, slotId, data);
    }
}
