/*
 * Submits a race reward claim when the button is clicked. It sends the encrypted last recorded
 * step count and the current target step to the receive-point endpoint. A 2-second guard on the
 * activity's stored base time throttles clicks. Success goes to ReceivePointCallback and errors go
 * to RaceErrorConsumer.
 */
package app.ui.action;

import android.view.View;

import com.jalrarix.walke.view.activity.RaceActivity;
import ads.mediation.AesCrypto;
import app.ads.UserSession;
import app.data.repository.ServiceApi;
import app.sign.model.UserProfile;
import app.steps.StepStorage;

import java.util.HashMap;

/**
 * 领取积分点击监听器类
 * 处理领取积分按钮的点击事件，实现防重复点击和提交请求功能
 */
public final class ReceivePointClickListener implements View.OnClickListener {
    public final RaceActivity activity;

    /**
     * 构造函数，初始化比赛活动实例
     *
     * @param activity 比赛活动实例
     */
    public ReceivePointClickListener(RaceActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件处理方法
     *
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        // 获取当前系统时间戳
        long currentTimeMillis = System.currentTimeMillis();
        // 检查是否在防重复点击的时间间隔内
        if (currentTimeMillis - RaceActivity.getBaseTime(this.activity) < 2000) {
            // A rejected click still moves the base time, so rapid tapping keeps extending the
            // 2000 ms window; for example, taps at 0, 1500 and 3000 ms send only the first.
            RaceActivity.setBaseTime(this.activity, currentTimeMillis);
            return;
        }
        // 更新基础时间为当前点击时间
        RaceActivity.setBaseTime(this.activity, currentTimeMillis);
        // 创建请求参数映射表
        HashMap<String, String> hashMap = new HashMap<>();
        // 获取最近的历史步数
        String encrypt = String.valueOf(StepStorage.getLastHistorySteps(this.activity));
        // 获取用户盐值用于加密
        UserProfile userInfo = UserSession.INSTANCE.getUserInfo();
        // 加密步数数据
        hashMap.put("stepData", AesCrypto.encrypt(encrypt, userInfo.stepSalt));
        // 设置目标步数
        hashMap.put("targetStepNumber", String.valueOf(RaceActivity.getCurrentStep(this.activity)));
        // 发送领取积分请求
        ServiceApi.INSTANCE.postFormBean("/competition/receivePoint", hashMap).subscribe(new ReceivePointCallback(this), RaceErrorConsumer.INSTANCE);
    }
}
