/*
 * Holds app configuration that fastjson fills from a JSON object, with each field bound to the key
 * named in its @JSONField annotation. String fields start as empty strings, so a missing key
 * leaves "" rather than null. List, array and nested-object fields have no initializer and stay
 * null when their key is absent. The nested static classes give the element shapes for those list
 * and object fields, and all of them are Serializable, so a filled instance can go through Java
 * serialization as a whole.
 */
package com.jallenia.biz.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class AppConfig implements Serializable {
    //APP隐私政策链接
    @JSONField(name = "privacyAgreeUrl")
    public String privacyAgreeUrl = "";
    //APP用户协议
    @JSONField(name = "serviceTermUrl")
    public String serviceTermUrl = "";
    //分享地址
    @JSONField(name = "shareUrl")
    public String shareUrl = "";
    @JSONField(name = "appid")
    public String appid = "";
    //H5展示方式
    @JSONField(name = "indexH5Show")
    public int indexH5Show;
    //首页展示的H5链接
    @JSONField(name = "indexH5Link")
    public String indexH5Link = "";
    //红包金额
    @JSONField(name = "redPacketAmt")
    public String redPacketAmt = "";
    /**
     * Stays null if the key is missing; elements are boxed Integer, so a JSON null entry throws
     * when unboxed to int.
     */
    @JSONField(name = "h5Sequence")
    public ArrayList<Integer> h5Sequence;
    @JSONField(name = "receiveMobileFragment")
    public int receiveMobileFragment;
    @JSONField(name = "barrierFragment")
    public int barrierFragment;

    //广告阅读激励分组标识
    @JSONField(name = "readId")
    public String readId = "";
    @JSONField(name = "advertising")
    public int advertising;
    /**
     * Primitive int fields like this one default to 0 when the key is absent, unlike the String
     * fields, which default to "".
     */
    @JSONField(name = "randomPointFrom")
    public int randomPointFrom;
    @JSONField(name = "randomPointTo")
    public int randomPointTo;
    @JSONField(name = "randomPointLimit")
    public int randomPointLimit;

    @JSONField(name = "signParams")
    public ArrayList<SignParams> signParams;
    @JSONField(name = "stepNumberTimes")
    public double stepNumberTimes;
    @JSONField(name = "stepNumberLimit")
    public int stepNumberLimit;
    /**
     * Boxed array, so single entries may be null as well as the array itself.
     */
    @JSONField(name = "barrierRewardParams")
    public Integer[] barrierRewardParams;
    @JSONField(name = "pointReduceParams")
    public PointReduceParams pointReduceParams;

    /**
     * 金币转钱配置参数
     */
    @JSONField(name = "withdrawParams")
    public ArrayList<Float> withdrawParams;

    /**
     * 转盘抽奖项目
     */
    @JSONField(name = "turntableDrawParams")
    public ArrayList<TurntableDrawParams> turntableDrawParams;


    //挑战赛参数
    @JSONField(name = "challengeRoundParams")
    public ArrayList<ChallengeRoundParams> challengeRoundParams;

    //成语接龙每日获取金币次数
    @JSONField(name = "idiomDailyLimit")
    public int idiomDailyLimit = 50;

    //成语额外奖励参数
    @JSONField(name = "idiomExtraRewardParams")
    public ArrayList<IdiomExtraRewardParams> idiomExtraRewardParams;

    /**
     * Element type of turntableDrawParams; weight and twoWeight are plain doubles and are not
     * normalised here.
     */
    public static class TurntableDrawParams implements Serializable {
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "weight")
        public double weight;
        @JSONField(name = "twoWeight")
        public double twoWeight;
        @JSONField(name = "number")
        public int number;
    }

    public static class SignParams implements Serializable {
        @JSONField(name = "days")
        public int days;
        @JSONField(name = "point")
        public int point;
    }

    public static class ChallengeRoundParams implements Serializable {
        @JSONField(name = "stepNumber")
        public int stepNumber;
        @JSONField(name = "enterPoint")
        public int enterPoint;
        @JSONField(name = "completePoint")
        public int completePoint;
    }

    /**
     * Both arrays stay null when their keys are missing from the nested object.
     */
    public static class PointReduceParams implements Serializable {
        @JSONField(name = "pointArray")
        public Long[] pointArray;
        @JSONField(name = "timesArray")
        public Double[] timesArray;
    }

    /**
     * Element type of idiomExtraRewardParams; both ints default to 0 when absent.
     */
    public static class IdiomExtraRewardParams implements Serializable {
        //成功次数
        @JSONField(name = "successGuessNum")
        public int successGuessNum;

        //奖励金币
        @JSONField(name = "rewardPoint")
        public int rewardPoint;
    }

}
