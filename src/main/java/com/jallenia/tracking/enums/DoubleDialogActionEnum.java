/*
 * Tracking actions for the double-reward dialog and its rewarded video, coded 1 to 11 in
 * declaration order.
 */
package com.jallenia.tracking.enums;

public enum DoubleDialogActionEnum {
    pop(1,"双倍弹框展现"),
    close(2,"右上角点击关闭"),
    notAgree(3,"纯净模式点击"),
    open(4,"开启双倍点击"),
    rewardRequest(5,"请求激励视频"),
    rewardError(6,"激励视频错误"),
    rewardShow(7,"激励视频曝光"),
    rewardClick(8,"激励视频点击"),
    rewardSuccess(9,"激励视频奖励"),
    rewardSkip(10,"激励视频跳过"),
    rewardClose(11,"激励视频关闭");
    /**
     * Both fields are public and not final, so the getters are not the only way to read or change
     * them.
     */
    public int code;
    public String name;

    DoubleDialogActionEnum(int code, String name) {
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
