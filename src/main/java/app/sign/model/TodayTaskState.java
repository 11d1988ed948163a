/*
 * fastjson model of today's task state: a time slot, a remaining count and a today-complete flag.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TodayTaskState {
    @JSONField(name = "timeSlot")
    public int timeSlot;
    @JSONField(name = "remainNumber")
    public int remainNumber;
    @JSONField(name = "todayComplete")
    public boolean todayComplete;
}
