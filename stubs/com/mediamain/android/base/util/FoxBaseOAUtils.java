// Stand-in for the H5 ad SDK (com.mediamain.android) OAID helper: the OAID kept in the SDK
// preferences under "tuia_sdk_app_oaid" (empty on a device that gave none); countDownLatch holds
// back waiters until the OAID is asked for (ads.tracking.util.SplashDelayTask releases it).
package com.mediamain.android.base.util;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public class FoxBaseOAUtils {
    public static CountDownLatch countDownLatch = new CountDownLatch(1);

    public static String getOAID(Context context) {
        return FoxBaseSPUtils.getInstance().getString("tuia_sdk_app_oaid", "");
    }
}
