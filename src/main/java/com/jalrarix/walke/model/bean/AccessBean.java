/*
 * Holds one integer read from the JSON key access by fastjson.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AccessBean {
    @JSONField(name = "access")
    public int access;
}
