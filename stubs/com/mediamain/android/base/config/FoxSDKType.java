// Stand-in for the H5 ad SDK (com.mediamain.android) ad kinds (slotSceneType codes).
package com.mediamain.android.base.config;

public enum FoxSDKType {
    FOX_NATIVE_SPLASH(1),
    FOX_TEMPLET_INFO_FEED(2),
    FOX_TEXT_LINK(3),
    FLOATING_WEB_AD(4),
    NATIVE_AD(5);

    private final int code;

    FoxSDKType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
