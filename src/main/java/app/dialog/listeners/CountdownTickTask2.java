/*
 * Runs one countdown tick on MainFragment's seconds counter. While seconds remain, it shows them
 * as a zero-padded mm:ss in the timer text. At zero or below, it shows a fixed bind prompt, calls
 * cancel on the CountdownTask and cancels the fragment's timer if one exists.
 */
package app.dialog.listeners;

import android.widget.TextView;

import java.util.Timer;

/**
 * 倒计时显示更新任务
 * 倒计时结束后取消计时器
 */
public final class CountdownTickTask2 implements Runnable {

    public final MainFragment.CountdownTask dialog;

    public CountdownTickTask2(MainFragment.CountdownTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.fragment.getCountdownSeconds() > 0) {
            // 倒计时格式：mm:ss
            long minutes = dialog.fragment.getCountdownSeconds() / 60L;
            String minutesStr = String.valueOf(minutes);
            // Pads single digits only; e.g. 125 seconds gives minutes 2 and seconds 5, shown as
            // 02:05.
            if (minutesStr.length() == 1) {
                minutesStr = "0" + minutesStr;
            }
            String secondsStr = String.valueOf(dialog.fragment.getCountdownSeconds() % 60L);
            if (secondsStr.length() == 1) {
                secondsStr = "0" + secondsStr;
            }
            String timeDisplay = "新用户" + minutesStr + ":" + secondsStr + "后可提现0.3元";
            TextView timerText = dialog.fragment.getTimerText();
            timerText.setText(timeDisplay);
        } else {
            TextView timerText = dialog.fragment.getTimerText();
            timerText.setText("请及时绑定微信提现0.3元");
            dialog.cancel();
            Timer countdownTimer = dialog.fragment.getCountdownTimer();
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        }
        // The decrement runs after both branches, so the final run also subtracts one and the
        // counter goes below zero.
        MainFragment fragment = dialog.fragment;
        long remaining = fragment.getCountdownSeconds();
        fragment.setCountdownSeconds(remaining + -1L);
    }

}
