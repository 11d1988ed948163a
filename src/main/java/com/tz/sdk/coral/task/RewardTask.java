/*
 * Wraps a CoinTask together with an account ID, a login key, a list of extra coin tasks and a
 * submit helper. Coin count, order ID, task type and status are read live from the wrapped
 * CoinTask on each call. submit hands the work to mSubmitHandler, which has to be assigned from
 * outside before submitting has any effect.
 */
package com.tz.sdk.coral.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tmsdk.module.coin.CoinTask;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;

import java.util.ArrayList;

import app.reward.task.RewardTaskRequest;

/**
 * 奖励任务
 */
@SuppressWarnings("unused")
public final class RewardTask {

    /** 金币任务相关参数 */
    public CoinTask mCoinTask;
    /** 帐号ID */
    public String mAccountId;
    /** 帐号登录KEY */
    public String mLoginKey;
    /** 额外的金币任务 */
    public ArrayList<CoinTask> mExtraCoinTasks;
    /** 任务提交助手 */
    public RewardTaskRequest mSubmitHandler;

    public RewardTask(@NonNull CoinTask task) {
        mCoinTask = task;
        // The extra task list starts empty rather than null, so getExtraCoinTasks and toString see
        // a list unless the public field is reassigned.
        mExtraCoinTasks = new ArrayList<>();
    }

    /**
     * These static accessors read the public fields of the given task directly, so a null task
     * throws NullPointerException.
     */
    public static CoinTask getCoinTask(RewardTask task) {
        return task.mCoinTask;
    }

    public static ArrayList<CoinTask> getExtraCoinTasks(RewardTask task) {
        return task.mExtraCoinTasks;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public int getCoins() {
        return mCoinTask.coin_num;
    }

    /**
     * Returns a fixed 0, matching the literal errorCode written by toString.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getLoginKey() {
        return mLoginKey;
    }

    public String getOrderId() {
        return mCoinTask.order_id;
    }

    public TaskStatus getTaskStatus() {
        TaskStatus status;
        try {
            // The numeric status is used as an index into the enum constants in declaration order,
            // so 2 maps to SUBMIT and 4 to EXPIRED. Any value below 0 or above 4 throws here and
            // falls back to UNKNOWN.
            status = TaskStatus.values()[mCoinTask.task_status];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            status = TaskStatus.UNKNOWN;
        }
        return status;
    }

    public int getTaskType() {
        return mCoinTask.task_type;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public void setLoginKey(String loginKey) {
        mLoginKey = loginKey;
    }

    /**
     * 提交任务
     * @param listener 任务提交回调
     */
    public void submit(@NonNull Context context, @Nullable CoralAD ad, CoralADListener listener) {
        // With no submit helper set, the call returns silently and the listener is never called.
        if (mSubmitHandler != null) mSubmitHandler.submitTask(context, ad, listener);
    }

    public enum TaskStatus {

        /** 未知任务状态 */
        UNKNOWN (0, "其他"),
        /** 待完成任务状态 */
        NEW (1, "待完成"),
        /** 已完成待提交任务状态 */
        SUBMIT (2, "已完成待提交"),
        /** 已完成已提交任务状态 */
        DONE (3, "已完成已提交"),
        /** 已过期任务状态 */
        EXPIRED (4, "已过期");

        TaskStatus(int code, String desc) {
        }

    }

    @Override
    public String toString() {
        return "RewardTask{" +
                "errorCode=0" +
                ", accountId='" + mAccountId + '\'' +
                ", loginKey='" + mLoginKey + '\'' +
                ", coinTask=" + mCoinTask +
                ", extraCoinTasks=" + mExtraCoinTasks +
                '}';
    }

}
