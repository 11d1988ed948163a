// Stand-in for the H5 ad SDK (com.mediamain.android) native ad config: the app secret.
package com.mediamain.android.nativead;

import com.mediamain.android.view.base.FoxSDK;

public class TuiaAdConfig {
    public static String getAppSecret() {
        return FoxSDK.getAppSecret();
    }
}
