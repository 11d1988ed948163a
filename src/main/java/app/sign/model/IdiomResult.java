/*
 * fastjson model of a quiz result: a success flag, the points as a nested DoublePointDetail, and a
 * description and a source string for each idiom.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class IdiomResult {
    @JSONField(name = "success")
    public int success;
    /**
     * Stays null when the JSON has no pointInfo object.
     */
    @JSONField(name = "pointInfo")
    public DoublePointDetail pointInfo;
    @JSONField(name = "idiomOneDesc")
    public String idiomOneDesc;
    @JSONField(name = "idiomTwoDesc")
    public String idiomTwoDesc;
    @JSONField(name = "idiomOneSource")
    public String idiomOneSource;
    @JSONField(name = "idiomTwoSource")
    public String idiomTwoSource;
}
