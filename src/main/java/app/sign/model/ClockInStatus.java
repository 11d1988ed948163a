/*
 * fastjson model of a clock-in status: access and overtime flags, a long point total, the current
 * clock-in type and a time slot.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ClockInStatus {
    @JSONField(name = "access")
    public int access;
    @JSONField(name = "isOvertime")
    public int isOvertime;
    @JSONField(name = "point")
    public long point;
    @JSONField(name = "currentClockInType")
    public int currentClockInType;
    /**
     * Starts at -1, so a response without a timeSlot key leaves -1 rather than 0.
     */
    @JSONField(name = "timeSlot")
    public int timeSlot = -1;
}
