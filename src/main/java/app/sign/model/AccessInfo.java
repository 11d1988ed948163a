/*
 * fastjson model that carries a single integer access flag from the JSON key access.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AccessInfo {
    @JSONField(name = "access")
    public int access;
}
