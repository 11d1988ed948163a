// Stand-in for the BD mediation Kuaishou adapter's SDK starter, which the adapters in src/main/java/com/kwad call.
package com.kwad.dhcw.kssdk;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/**
 * Starts the Kuaishou SDK once per app id before the adapters load an ad.
 */
public class AdSdkInitializer {
    private static String initializedAppId;

    public static synchronized void init(Context context, String appId) {
        if (appId != null && appId.equals(initializedAppId)) {
            return;
        }
        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder().appId(appId).build());
        initializedAppId = appId;
    }
}
