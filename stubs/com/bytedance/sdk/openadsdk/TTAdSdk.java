// Stand-in for the Pangolin (ByteDance openadsdk) ad SDK: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    /** Initialises at once and reports success. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        manager = new TTAdManager(config);
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager(null);
        }
        return manager;
    }
}
