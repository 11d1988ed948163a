/*
 * Holds counts, points, a description, a status and a type parsed by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class WelfareBean {
    @JSONField(name = "endNumber")
    public int endnumber;

    @JSONField(name = "point")
    public int point;

    /**
     * The key is the all-lowercase limitnumber, unlike endNumber above, so the JSON must use that
     * exact spelling.
     */
    @JSONField(name = "limitnumber")
    public int limitnumber;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "type")
    public int type;
}
