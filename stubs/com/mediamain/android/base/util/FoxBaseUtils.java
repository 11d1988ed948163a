// Stand-in for the H5 ad SDK (com.mediamain.android) app-context holder.
package com.mediamain.android.base.util;

import android.app.Application;
import android.content.Context;

import com.mediamain.android.view.base.FoxSDK;

public class FoxBaseUtils {
    /** The application context FoxSDK.init was given. */
    public static Context oĀ00000o() {
        return FoxSDK.getContext();
    }

    public static Application getApp() {
        return (Application) FoxSDK.getContext();
    }

    /** The SDK's activity lifecycle watcher (its soft-input task keeps a reference to it). */
    public static class ActivityLifecycleImpl {
    }
}
