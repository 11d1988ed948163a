/*
 * Holds app settings parsed by fastjson: three URL strings and an advertising switch.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AppConfig {
    /**
     * The URLs start as empty strings, so keys absent from the JSON leave them empty rather than
     * null.
     */
    @JSONField(name = "serviceTermUrl")
    public String serviceTermUrl = "";

    @JSONField(name = "shareUrl")
    public String shareUrl = "";

    @JSONField(name = "privacyAgreeUrl")
    public String privacyAgreeUrl = "";

    //0-关闭,1-开启
    @JSONField(name = "advertising")
    public int advertising;
}
