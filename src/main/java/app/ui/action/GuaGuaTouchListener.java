/*
 * Gates the start of a scratch-card round on a press. It reads today's task state from the
 * activity and either shows a toast or, when no free scratches remain and ads are enabled, hides
 * the countdown and loads a rewarded video ad. The ad callback receives this listener. The request
 * id set on the activity just before loading is the one passed to the load call.
 */
package app.ui.action;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrarix.walke.base.BaseActivity;
import com.jalrarix.walke.view.activity.GuaGuaActivity;
import app.ads.AdManager;
import app.ads.AdShowConfig;
import ads.mediation.ToastUtil;
import app.sign.model.TodayTaskState;

import java.util.UUID;

/**
 * 刮刮乐触摸事件监听器类
 * 处理刮刮乐区域的触摸事件，控制刮奖流程的开始
 */
public final class GuaGuaTouchListener implements View.OnTouchListener {
    public final GuaGuaActivity activity;

    /**
     * 构造函数，初始化刮刮乐活动实例
     *
     * @param activity 刮刮乐活动实例
     */
    public GuaGuaTouchListener(GuaGuaActivity activity) {
        this.activity = activity;
    }

    /**
     * 触摸事件处理方法
     *
     * @param view  被触摸的视图
     * @param event 触摸事件对象
     * @return 是否消费了触摸事件
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the initial press runs these checks; move and up events are consumed with no
        // effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A null state means the task data has not loaded, so the press only shows a
            // network-error toast.
            if (this.activity.getTodayTaskState() == null) {
                ToastUtil.show("网络异常请稍后再试");
            } else {
                TodayTaskState todayTaskState = this.activity.getTodayTaskState();
                if (todayTaskState.todayComplete) {
                    ToastUtil.show("明天再来刮卡吧！");
                } else {
                    TodayTaskState todayTaskState2 = this.activity.getTodayTaskState();
                    // While timeSlot is positive, a press does nothing and no toast is shown.
                    if (todayTaskState2.timeSlot <= 0) {
                        TodayTaskState todayTaskState3 = this.activity.getTodayTaskState();
                        // Only exactly zero remaining scratches leads to the ad path; any other
                        // count falls through with no action here.
                        if (todayTaskState3.remainNumber == 0) {
                            if (AdShowConfig.isShowAd()) {
                                RelativeLayout relativeLayout = this.activity.getRlCountDown();
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(View.GONE);
                                }
                                BaseActivity baseActivity = this.activity;
                                // A fresh random id is made for each load and stored on the
                                // activity before the load call reads it back.
                                String uuid = UUID.randomUUID().toString();
                                baseActivity.setAdVideoRewardRequestId(uuid);
                                AdManager.INSTANCE.loadRewardAd(String.valueOf(this.activity.getVideoRewardAdId()), this.activity.getAdVideoRewardRequestId(), this.activity, new GuaGuaVideoCallback(this), "");
                            } else {
                                ToastUtil.show("明天再来刮卡吧！");
                            }
                        }
                    }
                }
            }
        }
        // Always true, so the view consumes every touch event, including those that did nothing.
        return true;
    }
}
