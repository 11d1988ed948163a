/*
 * Holds a reward result parsed by fastjson, with the same point, money, double-point and time-slot
 * fields as PointInfo plus access.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetGoldBean {
    @JSONField(name = "point")
    public int point;

    @JSONField(name = "access")
    public int access;

    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;

    @JSONField(name = "receivePoint")
    public int receivePoint;

    @JSONField(name = "money")
    public float money;

    /**
     * Left null when the key is absent, while the int fields default to 0.
     */
    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;

    @JSONField(name = "timeSlot")
    public int timeSlot;

}
