// Stand-in for the H5 ad SDK (com.mediamain.android) error codes.
package com.mediamain.android.base.config;

public enum FoxSDKError {
    NETWORK_ERROR(1001, "network error"),
    UNINITIATED(1002, "sdk not initialized"),
    FLOATING_EMPTY_HOST(1003, "floating ad host is empty"),
    INVALID_PARAM(1004, "invalid param"),
    INVALID_CUSTOM_IMAGE_URI(1005, "invalid custom image uri"),
    UNKNOWN(1000, "unknown error");

    private final int code;
    private final String message;

    FoxSDKError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
