/*
 * Describes a user's sign-in state, balance and three task lists, parsed by fastjson from one JSON
 * object. Each list maps to a nested static class whose fields are read from the element objects.
 * The outer bean holds the signed flag, consecutive days, points and money.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ObveVioBean {
    //0-false,1-true
    @JSONField(name = "signed")
    public int signed;
    //连续签到天数
    @JSONField(name = "continuityDays")
    public int continuityDays;
    //个人金币
    @JSONField(name = "point")
    public long point;
    //个人奖励金额
    @JSONField(name = "money")
    public float money;
    /**
     * Stays null when the key is missing, as do the other two lists.
     */
    @JSONField(name = "pointDailyTaskList")
    public List<PointDailyTaskList> pointDailyTaskList;
    @JSONField(name = "newbieTaskList")
    public List<NewbieTaskList> newbieTaskList;
    @JSONField(name = "sportsClockInList")
    public List<SportsClockInList> sportsClockInList;

    /**
     * Element of pointDailyTaskList; its point is an int while the outer point is a long.
     */
    public static class PointDailyTaskList {
        //已完成数
        @JSONField(name = "completeNumber")
        public int completeNumber;
        //总数
        @JSONField(name = "total")
        public int total;
        //时间段
        @JSONField(name = "timeSlot")
        public int timeSlot;
        //金币数量
        @JSONField(name = "point")
        public int point;
        //1-激励视屏，2-签到，3-广告可点击，4-步数
        @JSONField(name = "type")
        public int type;
        /**
         * Unannotated, so fastjson matches it by the field name id; it stays an empty string when
         * absent.
         */
        public String id = "";
        /**
         * Also unannotated and read by name; it remains 0 if missing.
         */
        public int access;
    }

    public static class NewbieTaskList {
        //任务类型
        @JSONField(name = "type")
        public int type;
        //任务完成情况,0-未完成，1-已完成
        @JSONField(name = "isComplete")
        public int isComplete;
        //完成任务获得的金币数量
        @JSONField(name = "point")
        public int point;
        public String id = "";
    }

    /**
     * Element of sportsClockInList; per their comments, completeNumber and total hold either steps
     * or a task duration.
     */
    public static class SportsClockInList {
        //每次可获得积分
        @JSONField(name = "point")
        public int point;
        //当前已完成步数或者任务时长
        @JSONField(name = "completeNumber")
        public int completeNumber;
        //目标步数或者任务时长
        @JSONField(name = "total")
        public int total;
        //时间段
        @JSONField(name = "timeSlot")
        public int timeSlot;
        //任务ID
        public String id = "";
        //状态：0未达到，1可立即领取，2已领取
        @JSONField(name = "status")
        public int status;
        //倒计时多少秒
        @JSONField(name = "intervalSeconds")
        public int intervalSeconds;
        @JSONField(name = "type")
        public int type;
    }
}
