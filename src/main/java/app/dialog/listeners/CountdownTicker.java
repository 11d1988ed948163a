/*
 * Runs one tick of a dialog countdown. It decrements the shared seconds counter and shows the
 * result in the title. At zero it reveals the button and the close icon and stops both the timer
 * task and its timer.
 */
package app.dialog.listeners;

import android.view.View;

import com.csxx.walker.R;

import app.ads.AdShowConfig;

public final class CountdownTicker implements Runnable {
    public final TaskProgressTimerTask owner;

    public CountdownTicker(TaskProgressTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The counter drops before it is shown, so a start of 3 displays 2, then 1, then 0, and
        // the title is hidden on that last tick.
        owner.secondsLeft.element--;
        owner.titleView.setVisibility(View.VISIBLE); //显示倒计时数字
        owner.titleView.setText(String.valueOf(owner.secondsLeft.element)); //显示剩余秒数
        //如果倒计时结束
        if (owner.secondsLeft.element == 0) {
            // Green background only when no double is offered or ads are off.
            if (owner.rewardData.accessDoublePoint != 1 || !AdShowConfig.showAd()) {
                owner.buttonView.setBackgroundResource(R.drawable.bg_dialog_green_button); //更换背景图片
            }
            owner.buttonView.setVisibility(View.VISIBLE); //显示按钮
            owner.buttonView.setClickable(true); //设置按钮可点击
            owner.titleView.setVisibility(View.GONE); //隐藏倒计时数字
            owner.iconView.setVisibility(View.VISIBLE); //显示关闭图标
            // Cancelling both the task and the timer it runs on stops any further ticks.
            owner.cancel(); //结束倒计时
            owner.timerRef.element.cancel(); //取消定时器
        }
    }
}
