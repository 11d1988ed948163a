/*
 * fastjson model of a double-point offer: an access flag, point and received-point amounts, float
 * money, an integer status, a secret string and a reward type. Absent keys leave the ints at 0 and
 * the string null.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DoublePointInfo {

    @JSONField(name = "accessDoublePoint")
    public int accessDoublePoint;
    @JSONField(name = "point")
    public int point;
    @JSONField(name = "money")
    public float money;
    @JSONField(name = "receivePoint")
    public int receivePoint;
    @JSONField(name = "status")
    public int status;

    @JSONField(name = "doublePointSecret")
    public String doublePointSecret;
    // 1 when the reward is phone pieces rather than gold (storm-success dialog).
    @JSONField(name = "rewardType")
    public int rewardType;

}
