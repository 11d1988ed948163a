/*
 * fastjson model holding one integer read from the key continuityNumber.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContinuityInfo {
    @JSONField(name = "continuityNumber")
    public int continuityNumber;
}
