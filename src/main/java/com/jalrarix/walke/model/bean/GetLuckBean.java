/*
 * Holds points, mobile fragment counts, an index, money and a time slot parsed by fastjson from a
 * response.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetLuckBean {
    @JSONField(name = "receivePoint")
    public int receivePoint;

    @JSONField(name = "index")
    public int index;

    @JSONField(name = "point")
    public int point;

    @JSONField(name = "mobileFragment")
    public int mobileFragment;

    @JSONField(name = "receiveMobileFragment")
    public int receiveMobileFragment;

    /**
     * Parsed as double, whereas the other beans here hold money as float.
     */
    @JSONField(name = "money")
    public double money;

    @JSONField(name = "timeSlot")
    public int timeSlot;

}
