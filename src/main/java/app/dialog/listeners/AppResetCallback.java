/*
 * Listens for time changes and, on each date change, sets the application's launch count back to
 * zero; per-tick notifications do nothing.
 */
package app.dialog.listeners;

import com.jalrarix.walke.MyApplication;

import app.time.TimeChangeManager;

/**
 * 应用重置回调
 *
 * <p>日期变化时将应用启动次数重置为 0</p>
 */
public final class AppResetCallback implements TimeChangeManager.TimeChangeListener {
    /**
     * 时间变化时的回调（空实现）
     */
    @Override
    public void onTimeTick() {

    }

    /**
     * 日期变化时的回调，重置应用启动次数为 0
     */
    @Override
    public void onDateChanged() {
        MyApplication.instance.setLaunchCount(0);
    }

}
