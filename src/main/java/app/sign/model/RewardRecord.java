/*
 * fastjson model of one reward record: mobileFragment counts offered and received, point amounts,
 * a time slot, an index and money.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardRecord {
    @JSONField(name = "mobileFragment")
    public int mobileFragment;
    @JSONField(name = "point")
    public int point;
    @JSONField(name = "receivePoint")
    public int receivePoint;
    @JSONField(name = "timeSlot")
    public int timeSlot;
    @JSONField(name = "index")
    public int index;
    /**
     * A double here, while every other model in this package declares money as a float.
     */
    @JSONField(name = "money")
    public double money;
    @JSONField(name = "receiveMobileFragment")
    public int receiveMobileFragment;
}
