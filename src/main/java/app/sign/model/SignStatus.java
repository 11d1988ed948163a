/*
 * fastjson model of three integer statuses, for yesterday, today and tomorrow, each read from its
 * own key.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SignStatus {
    @JSONField(name = "yesterdayStatus")
    public int yesterdayStatus;
    @JSONField(name = "todayStatus")
    public int todayStatus;
    @JSONField(name = "tomorrowStatus")
    public int tomorrowStatus;
}
