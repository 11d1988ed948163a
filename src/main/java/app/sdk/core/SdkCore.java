package app.sdk.core;

import android.content.Context;

import com.mediamain.android.view.base.FoxSDK;

/**
 * The ad SDK's core state as the app's SDK glue names it: the same as FoxSDK.
 */
public class SdkCore {
    /** True once FoxSDK.init has run. */
    public static boolean initialized;

    public static Context getContext() {
        return FoxSDK.getContext();
    }
}
