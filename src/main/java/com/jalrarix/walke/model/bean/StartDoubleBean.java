/*
 * Holds the single startDoublePoint integer parsed by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class StartDoubleBean {
    @JSONField(name = "startDoublePoint")
    public int startDoublePoint;
}
