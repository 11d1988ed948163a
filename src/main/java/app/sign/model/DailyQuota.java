/*
 * fastjson model of a daily quota: remaining counts, a mobileFragment count and a time slot.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DailyQuota {
    @JSONField(name = "remainNumber")
    public int remainNumber;
    /**
     * Defaults to 10 when the JSON lacks todayLeftNumber, while the other int fields default to 0.
     */
    @JSONField(name = "todayLeftNumber")
    public int todayLeftNumber = 10;
    @JSONField(name = "mobileFragment")
    public int mobileFragment;
    @JSONField(name = "timeSlot")
    public int timeSlot;
}
