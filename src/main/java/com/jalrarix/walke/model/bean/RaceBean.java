/*
 * Holds three integer statuses for yesterday, today and tomorrow, parsed by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RaceBean {
    @JSONField(name = "yesterdayStatus")
    public int yesterdayStatus;

    @JSONField(name = "todayStatus")
    public int todayStatus;

    @JSONField(name = "tomorrowStatus")
    public int tomorrowStatus;

}
