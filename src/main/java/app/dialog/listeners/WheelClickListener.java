/*
 * Handles wheel taps by checking, in order: a running countdown, a request in progress, a 1000 ms
 * repeat window, and today's remaining count. It then requests a draw if a free turn remains, or
 * shows a reward ad.
 */
package app.dialog.listeners;

import android.view.View;

import app.sign.model.DailyQuota;
import ads.mediation.ToastUtil;

/**
 * 大转盘点击事件监听器
 */
public final class WheelClickListener implements View.OnClickListener {

    public final LuckyWheelFragment fragment;

    public WheelClickListener(LuckyWheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getCountdownTimer() != null) {
            ToastUtil.show("正在倒计时，请勿重复点击");
        } else if (fragment.isRequesting()) {
            ToastUtil.show("大转盘抽奖中，请勿重复点击");
        } else {
            // Set before the remaining checks, so every branch that stops early must clear it
            // again.
            fragment.setRequesting(true);
            long currentTime = System.currentTimeMillis();
            // A tap within 1000 ms still moves the last click time, so steady tapping keeps being
            // dropped; e.g. taps 900 ms apart drop each later one.
            if (currentTime - fragment.getLastClickTime() < 1000) {
                fragment.setLastClickTime(currentTime);
                fragment.setRequesting(false);
            } else {
                fragment.setLastClickTime(currentTime);
                DailyQuota state = fragment.getLuckState();
                // A null quota counts as 0 here, so it gives the used-up toast.
                if ((state != null ? state.todayLeftNumber : 0) <= 0) {
                    ToastUtil.show("今日次数用完");
                    fragment.setRequesting(false);
                } else {
                    DailyQuota quota = fragment.getLuckState();
                    if ((quota != null ? quota.remainNumber : 0) > 0) {
                        fragment.requestDraw();
                    } else {
                        fragment.showRewardAd();
                    }
                }
            }
        }
    }

}
