/*
 * fastjson model of the sign-in response: sign-in and double-sign flags, the consecutive-day
 * count, a long point total, money, and three task lists parsed into the nested static classes.
 * Each nested class has a type code and a note string that starts out non-null. A list stays null
 * when its key is absent, so readers must check before iterating.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SignInInfo {
    @JSONField(name = "signed")
    public int signed;
    @JSONField(name = "continuityDays")
    public int continuityDays;
    /**
     * A long here, while UserProfile keeps point as an int.
     */
    @JSONField(name = "point")
    public long point;
    @JSONField(name = "doubleSigned")
    public int doubleSigned;
    @JSONField(name = "doubleSignedSecret")
    public String doubleSignedSecret;
    @JSONField(name = "money")
    public float money;
    
    // 体育打卡
    @JSONField(name = "sportsClockInList")
    public List<SportsClockIn> sportsClockInList;
    
    // 每日任务
    @JSONField(name = "pointDailyTaskList")
    public List<DailyTask> pointDailyTaskList;
    
    // 新人任务
    @JSONField(name = "newbieTaskList")
    public List<NewbieTask> newbieTaskList;
    
    /**
     * One sports clock-in item: its type, time slot, points, completeNumber out of total, an
     * interval in seconds and an integer status.
     */
    public static class SportsClockIn {
        @JSONField(name = "type")
        public int type;
        /**
         * Starts as an empty string, so it reads non-null unless something assigns null to it.
         */
        public String note = "";
        @JSONField(name = "timeSlot")
        public int timeSlot;
        @JSONField(name = "point")
        public int point;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "completeNumber")
        public int completeNumber;
        @JSONField(name = "intervalSeconds")
        public int intervalSeconds;
        @JSONField(name = "status")
        public int status;
    }
    
    /**
     * One daily task: its type, time slot, points, completeNumber out of total, and
     * limitPointFrom.
     */
    public static class DailyTask {
        @JSONField(name = "type")
        public int type;
        public String note = "";
        @JSONField(name = "timeSlot")
        public int timeSlot;
        @JSONField(name = "total")
        public int total;
        @JSONField(name = "point")
        public int point;
        @JSONField(name = "completeNumber")
        public int completeNumber;
        @JSONField(name = "limitPointFrom")
        public int limitPointFrom;
        /**
         * Has no JSONField annotation, unlike its siblings, and starts at 0.
         */
        public int progress;
    }
    
    /**
     * One newbie task: its type, its points and an integer isComplete flag.
     */
    public static class NewbieTask {
        @JSONField(name = "type")
        public int type;
        public String note = "";
        @JSONField(name = "point")
        public int point;
        @JSONField(name = "isComplete")
        public int isComplete;
    }
}
