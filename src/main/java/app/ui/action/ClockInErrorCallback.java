/*
 * Reacts to a failed clock-in request by posting a retry to the activity's handler after 1500 ms.
 * The retry runnable is created on the first failure and stored on the activity.
 */
package app.ui.action;

import com.jalrarix.walke.view.activity.ClockInActivity;
import rx.functions.Action1;

/**
 * 签到错误回调类
 * 处理签到请求过程中出现的错误，实现重试机制
 */
public final class ClockInErrorCallback<T> implements Action1<Throwable> {
    public final ClockInActivity activity;

    /**
     * 构造函数，初始化签到活动实例
     *
     * @param activity 签到活动实例
     */
    public ClockInErrorCallback(ClockInActivity activity) {
        // 保存签到活动实例引用
        this.activity = activity;
    }

    /**
     * 回调方法，处理错误信息
     *
     * @param th 异常对象
     */
    @Override
    public final void call(Throwable th) {
        // Created once and stored, so every later failure reposts the same runnable.
        if (ClockInActivity.getRetryRunnable(this.activity) == null) {
            ClockInActivity.setRetryRunnable(this.activity, new ClockInDelayRunnable(this));
        }
        // 延迟1.5秒後重试
        ClockInActivity.getHandler(this.activity).postDelayed(ClockInActivity.getRetryRunnable(this.activity), 1500L);
    }
}
