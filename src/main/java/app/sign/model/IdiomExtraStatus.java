/*
 * fastjson model carrying idiomExtraRewardStatus as a string, which is null when the key is
 * absent.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IdiomExtraStatus {
    @JSONField(name = "idiomExtraRewardStatus")
    public String idiomExtraRewardStatus;
}
