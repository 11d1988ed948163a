/*
 * Handles a tap on the clock-in button: it checks the activity's clock-in status, drops taps that
 * come too fast, sends an analytics event chosen by clock-in type and overtime flag, then asks the
 * ad manager to load a rewarded video. A fresh random request id is stored on the activity before
 * the load, and the ad results go to a VideoAdListener that holds this listener.
 */
package app.ui.action;

import android.view.View;

import app.ads.AdManager;
import app.analytics.AppVersion;
import app.sign.model.ClockInStatus;
import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.view.activity.ClockInActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

/**
 * 打卡点击监听器
 * 用于上报打卡事件并加载激励视频广告
 */
public final class ClockInClickListener implements View.OnClickListener {
    
    public final ClockInActivity activity;
    
    public ClockInClickListener(ClockInActivity activity) {
        this.activity = activity;
    }
    

    @Override
    public final void onClick(View v) {
        ClockInStatus data = ClockInActivity.getClockInStatus(activity);
        // Nothing happens unless a status exists and its access flag is exactly 1.
        if (data == null || data.access != 1) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        long lastClickTime = ClockInActivity.getLastClickTime(activity);
        // Each fast tap also moves the last click time forward, so with taps at 0, 400 and 800 ms
        // the last two are both dropped.
        if (currentTime - lastClickTime < 500) {
            ClockInActivity.setLastClickTime(activity, currentTime);
            return;
        }

        ClockInActivity.setLastClickTime(activity, currentTime);

        // 根据打卡类型和是否超时上报不同的事件
        if (data.currentClockInType == 2) {
            if (data.isOvertime == 0) {
                MobclickAgent.onEvent(MyApplication.appContext, "sleep_not_over", AppVersion.channel);
            } else {
                MobclickAgent.onEvent(MyApplication.appContext, "sleep_over", AppVersion.channel);
            }
        } else if (data.currentClockInType == 1) {
            if (data.isOvertime == 0) {
                MobclickAgent.onEvent(MyApplication.appContext, "up_not_over", AppVersion.channel);
            } else {
                MobclickAgent.onEvent(MyApplication.appContext, "up_over", AppVersion.channel);
            }
        }

        String requestId = UUID.randomUUID().toString();
        activity.setAdVideoRewardRequestId(requestId);
        
        // 加载激励视频广告
        AdManager.INSTANCE.loadRewardAd(
                String.valueOf(activity.getVideoRewardAdId()),
                activity.getAdVideoRewardRequestId(),
                activity,
                new VideoAdListener(this),
                ""
        );
    }
}
