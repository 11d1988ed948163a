/*
 * Holds the remaining count, time slot and mobile fragment count parsed by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LuckBean {

    @JSONField(name = "remainNumber")
    public int remainNumber;
    @JSONField(name = "timeSlot")
    public int timeSlot;
    @JSONField(name = "mobileFragment")
    public int mobileFragment;

}
