/*
 * fastjson model of an idiom quiz: two idiom strings, a list of option strings, and an answer
 * position for each idiom.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class IdiomQuiz {
    @JSONField(name = "idiomOne")
    public String idiomOne;
    @JSONField(name = "idiomTwo")
    public String idiomTwo;
    @JSONField(name = "option")
    public ArrayList<String> option;
    @JSONField(name = "idiomOneAnswerPosition")
    public int idiomOneAnswerPosition;
    @JSONField(name = "idiomTwoAnswerPosition")
    public int idiomTwoAnswerPosition;
    /**
     * Held as idiomId but mapped to the JSON key id.
     */
    @JSONField(name = "id")
    public int idiomId;
}
