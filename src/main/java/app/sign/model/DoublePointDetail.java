/*
 * fastjson model of a double-point detail: access flags, point and received point, float money, a
 * time slot and a secret string. IdiomResult carries one of these as its pointInfo.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DoublePointDetail {
    @JSONField(name = "access")
    public int access;
    @JSONField(name = "point")
    public int point;
    @JSONField(name = "receivePoint")
    public int receivePoint;
    @JSONField(name = "money")
    public float money;
    @JSONField(name = "timeSlot")
    public int timeSlot;

    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;
    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;

}
