/*
 * fastjson model of one daily double-point entry: a time slot, point and received-point amounts,
 * money, an index, a secret string, an access flag and a today-complete boolean.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DailyDoublePoint {
    @JSONField(name = "timeSlot")
    public int timeSlot;
    @JSONField(name = "point")
    public int point;
    @JSONField(name = "receivePoint")
    public int receivePoint;
    /**
     * A float, so money read from JSON is held in single precision.
     */
    @JSONField(name = "money")
    public float money;
    @JSONField(name = "index")
    public int index;
    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;
    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;
    @JSONField(name = "todayComplete")
    public boolean todayComplete;

}
