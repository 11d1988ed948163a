// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.device;

import android.content.Context;

public class DeviceBase {
    private final String uuid;

    public DeviceBase(Context context, String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
