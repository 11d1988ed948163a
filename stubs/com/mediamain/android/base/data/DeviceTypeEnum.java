// Stand-in for the H5 ad SDK (com.mediamain.android) device kinds; the codes are the app's own
// device-type codes (app.util.DeviceInfo: "000" = other).
package com.mediamain.android.base.data;

public enum DeviceTypeEnum {
    UNKNOWN("000");

    private final String desc;

    DeviceTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
