// Stand-in for the BD ad mediation SDK (com.dorvanor.sdk): only the members this app calls.
package com.dorvanor.sdk.manager;

import android.content.Context;

public final class BDManager {
    private static final BDManager INSTANCE = new BDManager();
    private boolean initialized;

    public static BDManager getStance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        initialized = appId != null;
    }

    public boolean issInit() {
        return initialized;
    }
}
