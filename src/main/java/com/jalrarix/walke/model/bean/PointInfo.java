/*
 * Holds a point award result parsed by fastjson: received and total points, money, a time slot,
 * and a double-point flag with its secret.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PointInfo {
    @JSONField(name = "receivePoint")
    public int receivePoint;

    @JSONField(name = "point")
    public int point;

    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;

    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;

    @JSONField(name = "money")
    public float money;

    @JSONField(name = "timeSlot")
    public int timeSlot;
}
