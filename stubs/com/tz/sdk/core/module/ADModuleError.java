// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.module;

public enum ADModuleError {
    MODULE_OK(0, "模块初始化成功"),
    MODULE_NOT_FOUND(10, "未找到广告模块"),
    MODULE_INIT_FAILED(11, "广告模块初始化失败");

    private final int code;
    private final String message;
    private String moduleName;

    ADModuleError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Names the module the error is about. */
    public ADModuleError name(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return moduleName == null ? message : message + ": " + moduleName;
    }

    @Override
    public String toString() {
        return "ADModuleError{code=" + code + ", message=" + getMessage() + "}";
    }
}
