/*
 * Holds one integer, continuityNumber, read from JSON by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class StormBean {

    @JSONField(name = "continuityNumber")
    public int continuityNumber;

}
