/*
 * Combines the result item returned for one submitted task with the account ID and login key of
 * the RewardTask that was submitted. The item's error code drives both the description text,
 * looked up through RewardTaskError, and the success flag.
 */
package com.tz.sdk.coral.task;

import com.tmsdk.module.coin.SubmitResultItem;

import app.reward.task.RewardTaskError;

/**
 * 任务结果
 */
public final class TaskResult {

    /** 错误码 */
    public int code;
    /** 错误描述 */
    public String msg;
    /** 奖励的金币数 */
    public int coins;
    /** 任务编号 */
    public String orderId;
    /** 账号ID */
    public String accountId;
    /** 登录Key */
    public String loginKey;
    /** 是否成功 */
    public boolean success;

    /**
     * 构造函数
     * @param task  奖励任务
     * @param item 奖励结果实体
     */
    public TaskResult(RewardTask task, SubmitResultItem item) {
        this.code = item.errorCode;
        // msg is derived from this.code, so code has to be assigned before this line, as the order
        // here ensures.
        this.msg = new RewardTaskError(code).getDescription();
        this.coins = item.coinNum;
        this.orderId = item.orderId;
        // The account ID and login key are copied at construction, so later setter calls on the
        // RewardTask do not change this result.
        this.accountId = task.getAccountId();
        this.loginKey = task.getLoginKey();
        // Success means an error code of exactly 0; any other value, including a negative one,
        // counts as a failure.
        this.success = (code == 0);
    }

    public String getAccountId() {
        return accountId;
    }

    public int getCode() {
        return code;
    }

    public int getCoins() {
        return coins;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "TaskResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", coins=" + coins +
                ", orderId='" + orderId + '\'' +
                ", accountId='" + accountId + '\'' +
                ", loginKey='" + loginKey + '\'' +
                ", success=" + success +
                '}';
    }

}
