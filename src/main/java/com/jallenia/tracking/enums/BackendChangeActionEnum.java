/*
 * Tracking actions for the app moving between background and foreground and for the splash ad
 * around that switch, coded 1 to 8 with Chinese labels.
 */
package com.jallenia.tracking.enums;

public enum BackendChangeActionEnum {
    backend(1,"退到后台"),
    frontend(2,"切到前台"),
    splashRequest(3,"请求开屏"),
    splashError(4,"开屏错误"),
    splashShow(5,"开屏曝光"),
    splashSkip(6,"开屏跳过"),
    splashClick(7,"开屏点击"),
    finish(8,"页面finish跳到主页");
    public int code;
    public String name;

    BackendChangeActionEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
