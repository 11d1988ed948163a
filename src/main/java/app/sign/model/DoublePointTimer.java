/*
 * fastjson model of a countdown: seconds left and a startDoublePoint flag.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class DoublePointTimer {
    @JSONField(name = "leftSeconds")
    public int leftSeconds;

    @JSONField(name = "startDoublePoint")
    public int startDoublePoint;

}
