/*
 * Fills the race page's hour, minute and second views with the time left in the day. It treats the
 * value from getRaceStartDay as seconds already elapsed.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.RaceActivity;

import app.util.AppBootstrap;

/**
 * 比赛倒计时任务类
 * 负责计算并更新距离当天结束的倒计时显示
 */
public final class RaceCountdownRunnable implements Runnable {
    public final RaceTimerTask parent;

    /**
     * 构造函数，初始化比赛计时器任务实例
     *
     * @param timerTask 比赛计时器任务实例
     */
    public RaceCountdownRunnable(RaceTimerTask timerTask) {
        // 保存比赛计时器任务实例引用
        this.parent = timerTask;
    }

    /**
     * 运行方法，更新倒计时显示
     */
    @Override
    public final void run() {
        // Example: a value of 50000 leaves 36400 seconds, shown as 10, 06 and 40.
        int remaining = 86400 - AppBootstrap.DateFormatter.getRaceStartDay();
        // 计算距离24点的小时数
        String hours = String.valueOf(remaining / 3600);
        // 计算距离整点的分钟数
        String minutes = String.valueOf(remaining % 3600 / 60);
        // 计算距离整分的秒数
        String seconds = String.valueOf(remaining % 60);
        // 更新小时显示
        RaceActivity.getTvHour(this.parent.activity).setText(hours.length() == 1 ? "0" + hours : hours);
        // 更新分钟显示
        RaceActivity.getTvMin(this.parent.activity).setText(minutes.length() == 1 ? "0" + minutes : minutes);
        // 更新秒显示
        RaceActivity.getTvMill(this.parent.activity).setText(seconds.length() == 1 ? "0" + seconds : seconds);
    }
}
