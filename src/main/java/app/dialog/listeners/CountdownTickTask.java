/*
 * Runs one countdown tick for a UiTimeoutTask host, using the host's shared holders for the
 * counter, number view, button, close icon and Timer. Each call decrements the counter and shows
 * the new value. When the counter reaches exactly 0, it reveals and enables the button and swaps
 * the number for the close icon. It also cancels both the host task and its Timer, so no further
 * ticks run.
 */
package app.dialog.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import com.csxx.walker.R;

import java.util.Timer;

import app.sign.model.DoublePointDetail;
import app.ads.AdShowConfig;

/**
 * 倒计时每秒执行的任务
 * <p>
 * 每执行一次，倒计时减 1。当倒计时为 0 时，显示完成状态。
 */
public final class CountdownTickTask implements Runnable {
    /**
     * 所属的定时任务
     */
    public final UiTimeoutTask host;

    public CountdownTickTask(UiTimeoutTask host) {
        this.host = host;
    }

    /**
     * 任务执行：倒计时减 1，更新显示，当为 0 时显示完成
     */
    @Override
    public final void run() {
        // 倒计时数字减 1
        this.host.counterRef.element--;

        // 显示倒计时数字
        TextView countdownNum = (TextView) this.host.timerRef.element;
        countdownNum.setVisibility(android.view.View.VISIBLE);

        // 更新倒计时数字显示
        countdownNum.setText(String.valueOf(this.host.counterRef.element));

        // 当倒计时为 0 时，显示完成状态
        if (this.host.counterRef.element == 0) {
            // Example: starting at 3, the third tick shows 0 and enters this block. The button
            // turns green if the detail is missing, if accessDoublePoint is not 1 (for example -1
            // after a claim), or if ads are off; otherwise it keeps its current background.
            DoublePointDetail stateFlag = this.host.fragment.getDoublePointDetail();
            // 不满足双倍领取条件或不展示广告时，按钮使用绿色背景
            if (stateFlag == null || stateFlag.accessDoublePoint != 1 ||
                    !AdShowConfig.isShowAd()) {
                ((TextView) this.host.dialogRef.element).setBackgroundResource(R.drawable.bg_dialog_green_button);
            }
            // 显示按钮
            ((TextView) this.host.dialogRef.element).setVisibility(android.view.View.VISIBLE);
            // 隐藏数字
            TextView countdownNum2 = (TextView) this.host.timerRef.element;
            countdownNum2.setVisibility(android.view.View.GONE);
            // 显示关闭按钮
            ((ImageView) this.host.viewRef.element).setVisibility(android.view.View.VISIBLE);
            // 可以点击
            ((TextView) this.host.dialogRef.element).setClickable(true);
            // 停止计时
            this.host.cancel();
            // 停止定时器
            ((Timer) this.host.taskRef.element).cancel();
        }
    }
}
