/*
 * Holds response fields parsed by fastjson: awarded and received points, money, a status flag, and
 * a secret with a flag for doubling points.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BarrierBean {
    @JSONField(name = "point")
    public int point;

    //0-领取失败,1-领取成功
    @JSONField(name = "status")
    public int status;

    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;

    @JSONField(name = "receivePoint")
    public int receivePoint;

    @JSONField(name = "money")
    public float money;

    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;
}
