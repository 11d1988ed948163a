// Stand-in for the H5 ad SDK (com.mediamain.android) OAID helper: the OAID kept in the SDK
// preferences under "tuia_sdk_app_oaid" (empty on a device that gave none).
package com.mediamain.android.base.util;

import android.content.Context;

public class FoxBaseOAUtils {
    public static String getOAID(Context context) {
        return FoxBaseSPUtils.getInstance().getString("tuia_sdk_app_oaid", "");
    }
}
