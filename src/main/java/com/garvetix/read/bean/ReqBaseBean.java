/*
 * Common request fields inherited by every request class that extends it: app and device details,
 * token and timestamp. Channel defaults to owner and os to android until a caller sets them. The
 * version code is a boxed Integer, so it stays null rather than 0 when unset.
 */
package com.garvetix.read.bean;

public class ReqBaseBean {
    public String app_id;
    public String channel = "owner";
    public String app_version_name;
    public Integer app_version_code;
    public String app_uid;
    public String device_id;
    public String token;
    public long ts;
    public String os = "android";        //操作系统 ios/android
    public String os_version;
    public String network;
    public String brand;        //品牌
    public String model;        //型号
    public String pixel;        //屏幕像素
    public String imei;         //IMEI
    public String reward_ratio;
    public String sdk_version;

}
